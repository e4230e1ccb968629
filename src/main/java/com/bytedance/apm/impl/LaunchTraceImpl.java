/*
 * Records app launch timing in two structures held in the static LaunchTraceState: a LaunchTracer
 * whose spans are keyed "category#name", and a LaunchTraceSession that wraps a SessionTracer with
 * one root span. startTrace must run first, because it creates both, and the span and end calls do
 * nothing to the tracer while it is null. startSpan and endSpan stamp start and end times on the
 * tracer's spans. endTrace then collects optional per-thread perf statistics, hands a report task
 * to an executor when the launch fits within maxDuration, and ends or cancels the session.
 * cancelTrace drops both without reporting.
 */
package com.bytedance.apm.impl;

import android.os.Build;
import android.os.Debug;

import com.bytedance.apm.block.evil.EvilMethodSwitcher;
import com.bytedance.monitor.collector.LockMonitorManager;
import com.bytedance.monitor.collector.MonitorJni;
import com.bytedance.services.apm.api.ILaunchTrace;

import lib.common.util.debug.PerfDebug;
import lib.sdk.apm.ApmContext;
import lib.sdk.apm.perf.LaunchPerfData;
import lib.sdk.apm.perf.config.launch.LaunchPerfConfig;
import lib.sdk.apm.perf.method.MethodTraceCallback;
import lib.sdk.apm.perf.method.MethodTracer;
import lib.sdk.apm.perf.session.LaunchTraceSession;
import lib.sdk.apm.sampling.Sampling;
import lib.sdk.apm.span.LaunchSpan;
import lib.sdk.apm.thread.pool.TaskRunner;
import lib.sdk.apm.tracing.LaunchReportData;
import lib.sdk.apm.tracing.LaunchReportTask;
import lib.sdk.apm.tracing.LaunchTraceState;
import lib.sdk.apm.tracing.LaunchTracer;
import lib.sdk.apm.tracing.config.ReportMode;
import lib.sdk.apm.tracing.config.TraceConfig;
import lib.sdk.apm.tracing.session.SessionSpan;
import lib.sdk.apm.tracing.session.SpanReportTask;
import lib.sdk.apm.tracing.session.impl.SessionTracer;
import lib.sdk.monitor.lock.LockMonitor;
import lib.sdk.monitor.lock.LockTraceTask;

import java.io.BufferedReader;
import java.io.FileReader;

public class LaunchTraceImpl implements ILaunchTrace {
    @Override
    public void startTrace() {
        // The trace name "start_trace" is what endTrace checks before it collects perf data.
        LaunchTraceState.tracer = new LaunchTracer("start_trace", "launch_stats");
        // One clock reading sets both the tracer start and the context start time, so the duration
        // in endTrace is measured from here.
        ApmContext.setStartTime(LaunchTraceState.tracer.startTime = System.currentTimeMillis());
        LaunchTraceSession session = new LaunchTraceSession();
        LaunchTraceState.session = session;
        session.tracer = new SessionTracer(new TraceConfig("app_launch_trace", ReportMode.BATCH, true));
        session.tracer.start();
        session.rootSpan = session.tracer.startSpan("app_trace_start");
        session.startTime = System.currentTimeMillis();
        // endTrace and cancelTrace act on the session only while this flag is set, and each clears
        // it, so a second end or cancel leaves the session alone.
        session.started.set(true);
        // A process name containing ':' marks a secondary process.
        boolean inMainProcess = true;
        // A null process name counts as the main process; only a name containing ':' excludes it.
        if (!ApmContext.mainProcess) {
            String processName = ApmContext.getProcessName();
            if (processName != null && processName.contains(":")) {
                inMainProcess = false;
            }
        }
        // The assignment happens only when inMainProcess is true, because && short-circuits. In a
        // secondary process evilMethodOpen keeps its previous value, and endTrace and cancelTrace
        // read that value to decide whether to stop the method tracer.
        if (inMainProcess && (LaunchTraceState.evilMethodOpen = EvilMethodSwitcher.isOpenLaunchEvilMethod())) {
            MethodTracer.start();
        }
        // This overwrites the context start time with a later reading; tracer.startTime keeps the
        // earlier one.
        ApmContext.setStartTime(System.currentTimeMillis());
    }

    /**
     * The first start for a key wins: a repeated call for the same pair keeps the original start
     * time. Category "ui" with name "home" uses the key "ui#home".
     */
    @Override
    public void startSpan(String category, String name) {
        LaunchTracer tracer = LaunchTraceState.tracer;
        if (tracer != null) {
            String key = category + "#" + name;
            LaunchSpan span = tracer.spans.get(key);
            if (span == null) {
                LaunchSpan newSpan = new LaunchSpan(System.currentTimeMillis());
                tracer.spans.put(key, newSpan);
            }
        }
    }

    /**
     * Only spans that were started get an end; a later call overwrites the end time. The thread
     * recorded is the one that ends the span, not the one that started it.
     */
    @Override
    public void endSpan(String category, String name) {
        LaunchTracer tracer = LaunchTraceState.tracer;
        if (tracer != null) {
            String key = category + "#" + name;
            LaunchSpan span = tracer.spans.get(key);
            if (span != null) {
                long currentTimeMillis = System.currentTimeMillis();
                String threadName = Thread.currentThread().getName();
                span.endTime = currentTimeMillis;
                span.threadName = threadName;
                tracer.spans.put(key, span);
            }
        }
    }

    /**
     * Nulling the tracer turns later startSpan and endSpan calls into no-ops and makes endTrace
     * skip the report, with the recorded spans discarded.
     */
    @Override
    public void cancelTrace() {
        if (LaunchTraceState.evilMethodOpen) {
            MethodTracer.stop();
        }
        LaunchTracer tracer = LaunchTraceState.tracer;
        if (tracer != null) {
            tracer.spans.clear();
            LaunchTraceState.tracer = null;
        }
        LaunchTraceSession session = LaunchTraceState.session;
        if (session != null && session.started.get()) {
            session.started.set(false);
            session.tracer.cancel();
        }
    }

    /**
     * launchMode -1 in debug mode throws after the method tracer has already been stopped; outside
     * debug mode the trace continues.
     */
    @Override
    public void endTrace(int launchMode, String scene, long maxDuration) {
        if (LaunchTraceState.evilMethodOpen) {
            MethodTracer.stop();
        }
        LaunchTracer tracer = LaunchTraceState.tracer;
        if (tracer != null) {
            if (launchMode == -1 && ApmContext.isDebugMode()) {
                throw new IllegalArgumentException("Launch mode is both none");
            }
            LaunchPerfData perfData = null;
            if ("start_trace".equals(tracer.traceName)) {
                // Perf data is gathered only when the config enables it and sampling selects this
                // launch; otherwise perfData stays null for the report.
                if (LaunchPerfConfig.getConfig().perfDataEnabled && Sampling.isSampled(4)) {
                    perfData = new LaunchPerfData();
                    BufferedReader reader = null;
                    // Scheduler, fault and GC statistics of the main thread.
                    try {
                        int myPid = android.os.Process.myPid();
                        reader = new BufferedReader(new FileReader("/proc/" + myPid + "/task/" + myPid + "/sched"), 100);
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            } else if (line.contains("se.statistics.iowait_sum")) {
                                // Each value is the text after the last space; for example
                                // "se.statistics.wait_sum : 12.5" yields 12.5.
                                perfData.iowaitSum = Double.parseDouble(line.substring(line.lastIndexOf(" ") + 1));
                            } else if (line.contains("se.statistics.wait_sum")) {
                                perfData.waitSum = Double.parseDouble(line.substring(line.lastIndexOf(" ") + 1));
                            } else if (line.contains("se.statistics.sum_sleep_runtime")) {
                                perfData.sleepRuntime = Double.parseDouble(line.substring(line.lastIndexOf(" ") + 1));
                            } else if (line.contains("nr_voluntary_switches")) {
                                perfData.voluntarySwitches = Long.parseLong(line.substring(line.lastIndexOf(" ") + 1));
                            } else if (line.contains("nr_involuntary_switches")) {
                                perfData.involuntarySwitches = Long.parseLong(line.substring(line.lastIndexOf(" ") + 1));
                            } else if (line.contains("se.sum_exec_runtime")) {
                                perfData.execRuntime = Double.parseDouble(line.substring(line.lastIndexOf(" ") + 1));
                            }
                        }
                        reader.close();
                        reader = new BufferedReader(new FileReader("/proc/" + myPid + "/task/" + myPid + "/stat"), 100);
                        String statLine = reader.readLine();
                        reader.close();
                        // The stat line is split on single spaces; indexes 9 and 11 are the tenth
                        // and twelfth fields, minor and major faults.
                        String[] fields = statLine.split(" ");
                        perfData.minorFaults = Long.parseLong(fields[9]);
                        perfData.majorFaults = Long.parseLong(fields[11]);
                        // Debug.getRuntimeStat exists only from API 23, so older devices leave the
                        // GC fields unset.
                        if (Build.VERSION.SDK_INT >= 23) {
                            perfData.gcCount = Long.parseLong(Debug.getRuntimeStat("art.gc.gc-count"));
                            perfData.gcTime = Long.parseLong(Debug.getRuntimeStat("art.gc.gc-time"));
                            perfData.blockingGcCount = Long.parseLong(Debug.getRuntimeStat("art.gc.blocking-gc-count"));
                            perfData.blockingGcTime = Long.parseLong(Debug.getRuntimeStat("art.gc.blocking-gc-time"));
                        }
                        PerfDebug.log(perfData);
                    } catch (Throwable th) {
                        LaunchPerfConfig.logError("error when fetch launch perf data: " + th.getLocalizedMessage());
                    } finally {
                        // This closes a reader left open when an exception skipped the explicit
                        // close.
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                }
            }
            // For a start of 1000 and an end of 3500 the duration is 2500. With maxDuration 2000
            // nothing is reported; with 0 or less there is no limit.
            long duration = (tracer.endTime = System.currentTimeMillis()) - tracer.startTime;
            if (maxDuration <= 0L || duration <= maxDuration) {
                // When lock monitoring is on and sampled, stack fetching is switched off and the
                // report data travels in the callback of a LockTraceTask instead of going to a
                // LaunchReportTask directly.
                if (LaunchPerfConfig.getConfig().lockMonitorEnabled && Sampling.isSampled(8)) {
                    LaunchReportData reportData = new LaunchReportData(tracer, perfData, launchMode, "", scene);
                    if (LockMonitor.getInstance() == null) {
                        throw null;
                    }
                    LockMonitorManager.setOpenFetchStack(false);
                    // The native call is made only once the library is loaded, and its failures
                    // are ignored.
                    if (LockMonitor.nativeLoaded) {
                        try {
                            MonitorJni.doCloseLockStackTrace();
                        } catch (Throwable ignored) {
                        }
                    }
                    LockMonitor lockMonitor = LockMonitor.getInstance();
                    MethodTraceCallback callback = new MethodTraceCallback(reportData);
                    if (lockMonitor == null) {
                        throw null;
                    }
                    ((TaskRunner) null).executor.submit(new LockTraceTask(lockMonitor, callback));
                } else {
                    ((TaskRunner) null).executor.submit(new LaunchReportTask(tracer, launchMode, "", scene, perfData));
                }
            }
        }
        // Session handling runs whether or not a tracer existed.
        LaunchTraceSession session = LaunchTraceState.session;
        if (session != null && session.started.get()) {
            if (!LaunchPerfConfig.getConfig().traceEnabled) {
                session.rootSpan = null;
                session.tracer.cancel();
                session.started.set(false);
            } else if (System.currentTimeMillis() - session.startTime > maxDuration) {
                // The launch took longer than allowed, so the session is dropped.
                session.rootSpan = null;
                session.tracer.cancel();
                session.started.set(false);
            } else {
                // When a tracer exists, the same check above has already thrown, so this point is
                // reached only without a tracer. Clearing started first keeps a later end or
                // cancel from touching the session.
                if (launchMode == -1 && ApmContext.isDebugMode()) {
                    session.started.set(false);
                    throw new IllegalArgumentException("Launch mode is both none");
                }
                // A known mode is tagged as text; for example, 2 becomes "2".
                if (launchMode != -1) {
                    session.tracer.addTag("launch_mode", "" + launchMode);
                }
                SessionSpan rootSpan = (SessionSpan) session.rootSpan;
                if (rootSpan == null) {
                    throw null;
                }
                // The root span's end time is set before the span is handed off, and the tracer is
                // ended after that.
                rootSpan.endTime = System.currentTimeMillis();
                ((TaskRunner) null).executor.submit(new SpanReportTask(rootSpan));
                session.tracer.end();
                session.started.set(false);
            }
        }
    }
}
