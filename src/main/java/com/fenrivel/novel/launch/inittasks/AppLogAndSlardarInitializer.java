/*
 * Starts app-wide monitoring at launch: performance monitoring (APM), the event-log agent, crash
 * capture and a set of crash guard patches. execute first runs initApm in every process. Only in
 * the main process does it then set network hooks, build the event-log config, start TeaAgent and
 * schedule follow-up log tasks. In every process it ends by starting AppLogInitThread and posting
 * AppLogPostTask. The static initMonitor and initCrashAndEngine take an initializer as a
 * parameter. initMonitor depends on the APM delegate already being initialised and throws
 * otherwise, so initApm must run before it.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.apm.impl.DefaultTTNetImpl;
import com.bytedance.apm.internal.ApmDelegate;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.Npth;
import com.bytedance.memory.MemoryWidget;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.EventVerify;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfig;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.ss.android.common.applog.UrlConfig;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.ToolUtils;
import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.fenrivel.novel.base.XsSSNetworkClient;

import core.app.base.debug.DebugFlags;
import core.app.base.debug.DebugSettings;
import lib.app.base.info.AppInfo;
import lib.novel.base.log.Logger;
import core.app.base.net.hook.ApiProcessHooks;
import core.app.base.schedule.TaskRunner;
import core.app.base.schedule.TaskRunners;
import core.app.novel.framework.plugin.AppGuardPlugin;
import core.app.novel.monitor.applog.AppLogDelayedTask;
import core.app.novel.monitor.applog.AppLogEncryptConfig;
import core.app.novel.monitor.applog.AppLogInitThread;
import core.app.novel.monitor.applog.AppLogLifecycleCallbacks;
import core.app.novel.monitor.applog.AppLogLogger;
import core.app.novel.monitor.applog.AppLogPostTask;
import core.app.novel.monitor.applog.CrashCommonParams;
import core.app.novel.monitor.applog.MonitorParamsProvider;
import core.app.novel.monitor.fix.BaseCrashFix;
import core.app.novel.monitor.fix.BinderProxyFix;
import core.app.novel.monitor.fix.CommonCrashFix;
import core.app.novel.monitor.fix.ExitInfoFix;
import core.app.novel.monitor.fix.ObserverFix;
import core.app.novel.monitor.fix.PureSingleFix;
import core.app.novel.monitor.fix.WebViewFix;
import core.app.novel.monitor.safemode.SafeModeChecker;
import core.app.novel.monitor.safemode.SafeModeCrashCallback;
import core.app.novel.monitor.safemode.SafeModeManager;
import core.app.novel.settings.quality.QualityOptExperiment;
import core.app.novel.settings.stability.StabilityOptExperiment;
import core.app.novel.stats.anr.AnrManager;
import core.extra.lib.common.util.flags.ApmSwitch;
import core.platform.apm.ApmContext;
import core.platform.apm.ApmListener;
import core.platform.apm.InitNotifyTask;
import core.platform.apm.StartNotifyTask;
import core.platform.apm.config.ApmInitConfig;
import core.platform.apm.config.ApmStartConfig;
import core.platform.apm.start.ApmStartTask;
import core.platform.apm.trace.LaunchTraceConfig;
import core.platform.apm.worker.ApmExecutors;
import core.platform.apm.worker.ApmHandler;
import core.platform.common.base.api.util.Checks;
import core.platform.devtools.rpc.env.BoeSwitch;
import core.platform.guard.main.CrashGuard;
import core.platform.guard.main.engine.EnginePlugin;
import core.platform.guard.main.log.GuardLog;
import core.platform.guard.main.patch.ContextPatch;
import core.platform.guard.main.patch.GeneralPatch;
import core.platform.guard.main.patch.LegacyPatch;
import core.platform.guard.main.patch.MainHandlerPatch;
import core.platform.guard.main.patch.extra.ExtraPatch;
import core.platform.guard.main.patch.system.FinalizerPatch;
import core.platform.guard.main.patch.system.ReceiverPatch;
import core.platform.guard.main.patch.system.ResourcesPatch;
import core.platform.guard.main.patch.system.ServicePatch;
import core.platform.guard.main.patch.system.ToastPatch;
import core.platform.guard.main.stage.Stage;
import core.platform.guard.main.watchdog.HandlerWatchdog;
import core.platform.guard.main.watchdog.Watchdog;
import core.platform.memory.config.MemoryWidgetConfig;
import core.platform.net.client.NetworkClients;
import core.platform.widget.api.base.ApmWidget;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Init task that holds no instance state beyond its static endpoint lists, and reports itself as
 * required.
 */
public final class AppLogAndSlardarInitializer extends AbsInitTask {

    public static final List<String> settingsUrls;

    public static final List<String> collectUrls;

    public static final List<String> exceptionUrls;

    public static final AppLogAndSlardarInitializer NONE = null;

    static {
        // Each of the three lists holds two endpoints that share a path on different hosts;
        // initMonitor copies them into the APM start config as settings, collect and exception
        // URLs.
        List<String> settingsList = CollectionsKt.listOf(new String[]{"https://i.sample-monitor.example/monitor/appmonitor/v2/settings", "https://mon.sample-monitor.example/monitor/appmonitor/v2/settings"});
        settingsUrls = settingsList;
        List<String> collectList = CollectionsKt.listOf(new String[]{"https://i.sample-monitor.example/monitor/collect/", "https://mon.sample-monitor.example/monitor/collect/"});
        collectUrls = collectList;
        List<String> exceptionList = CollectionsKt.listOf(new String[]{"https://i.sample-monitor.example/monitor/collect/c/exception", "https://mon.sample-monitor.example/monitor/collect/c/exception"});
        exceptionUrls = exceptionList;
    }

    @Override
    public void execute(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // Runs before the process check, so APM is initialised in every process, not only the main
        // one.
        initApm(application);
        if (!ToolUtils.isMainProcess(application)) {
            Logger.warn(Logger.DEFAULT_TAG, "report manager can only be initialized in main process", new Object[0]);
        } else {
            // The API hook, network client and logger are installed before TeaAgent.init below, so
            // they are in place when the agent starts.
            NetworkUtils.setApiProcessHook(ApiProcessHooks.get());
            NetworkClients.setClient(new XsSSNetworkClient());
            AppLog.setLogger(new AppLogLogger());
            // The UrlConfig groups endpoints by path: app-log hosts, real-time log hosts,
            // device-register hosts, then single alert-check and log-settings URLs, a second
            // app-log list, another settings URL and a profile host. The encryption config is
            // attached before build.
            TeaConfig config = TeaConfigBuilder.create(application, true,
                    new UrlConfig(new String[]{"https://log.sample-app.example/service/2/app_log/",
                    "https://log.sample-cloud.example/service/2/app_log/",
                    "https://log15.sample-cloud.example/service/2/app_log/"},
                    new String[]{"https://log.sample-app.example/service/2/app_log/",
                    "https://rtlog.sample-cloud.example/service/2/app_log/"},
                    new String[]{"https://passport.sample-app.example" + "/service/2/device_register/",
                    "https://log.sample-cloud.example/service/2/device_register/"},
                    "https://passport.sample-app.example" + "/service/2/app_alert_check/",
                    "https://log.sample-app.example" + "/service/2/log_settings/",
                    new String[]{"https://log.sample-app.example/service/2/app_log/",
                    "https://log.sample-cloud.example/service/2/app_log/",
                    "https://log15.sample-cloud.example/service/2/app_log/"},
                    "https://log.sample-app.example" + "/service/2/log_settings/",
                    "https://dpprofile.sample-cloud.example"), AppInfo.from(application))
                    .setEncryptConfig(new AppLogEncryptConfig(application)).build();
            // With the BoE switch on, a recorded rpcBoeChanged resets the stored flag to false and
            // clears the device and install ids under a fresh random UUID. This happens before
            // TeaAgent.init, so the agent starts without the old ids.
            if (BoeSwitch.isEnabled(application)) {
                DebugSettings settingsHolder = DebugSettings.INSTANCE;
                DebugSettings debugSettings = DebugSettings.get();
                // Used as a boolean: 0 means unchanged, 1 means ids must be cleared.
                int changed = 0;
                if (debugSettings.rpcBoeChanged) {
                    debugSettings.prefs.edit().putBoolean("key_rpc_boe_changed", false).apply();
                    changed = 1;
                }
                if (changed != 0) {
                    TeaAgent.clearDidAndIid(application, UUID.randomUUID().toString());
                }
            }
            TeaAgent.init(config);
            application.registerActivityLifecycleCallbacks(new AppLogLifecycleCallbacks());
            TaskRunner defaultRunner = TaskRunners.DEFAULT;
            TaskRunners runners = ((TaskRunners.Holder) null).instance;
            AppLogDelayedTask delayedTask = new AppLogDelayedTask(application);
            // AppLogDelayedTask runs 10000 ms (10 s) after scheduling, not at once.
            runners.executor.schedule(delayedTask, 10000L);
            DebugSettings verifySettingsHolder = DebugSettings.INSTANCE;
            // Event verification is turned on only by a debug setting and is pointed at a fixed
            // host.
            if (DebugSettings.get().eventVerifyEnabled) {
                EventVerify.inst().setEnable(true);
                EventVerify.inst().setEventVerifyUrl("https://log.sample-cloud.example");
            }
        }
        // Runs in every process, including non-main ones where the agent was not started; the
        // thread receives this initializer and the application.
        AppLogInitThread asyncWorker = new AppLogInitThread(this, application);
        asyncWorker.start();
        TaskRunner defaultRunner = TaskRunners.DEFAULT;
        TaskRunners runners = ((TaskRunners.Holder) null).instance;
        // Unlike the delayed task above, the post task goes to the executor with no delay.
        AppLogPostTask postTask = new AppLogPostTask(application);
        runners.executor.execute(postTask);
    }

    private final void initApm(Application application) {
        // When APM is switched off, nothing is initialised and no InitNotifyTask is sent.
        if (ApmSwitch.isDisabled()) {
            Logger.e(Logger.DEFAULT_TAG, "[initApm]don't open apm", new Object[0]);
        } else {
            ApmInitConfig.Builder builder = new ApmInitConfig.Builder(null);
            builder.logLevel = DebugFlags.logLevel;
            builder.anrCheck = true;
            // ANR checking is on, with an interval of 1000 ms.
            builder.anrInterval = 1000L;
            builder.enableThemeCollection = true;
            builder.launchTraceConfig = new LaunchTraceConfig(true, true, false, -1L, false, 1000L, false);
            ApmListener apmListener = ApmListener.Holder.INSTANCE;
            ApmInitConfig apmConfig = new ApmInitConfig(builder);

            // Hands the built config to the shared APM delegate; initMonitor later checks this
            // delegate's h_3 flag before starting.
            ApmDelegate.g_2.a.c(application, apmConfig);

            // The listener is told of init on the APM executor only when listeners are enabled, so
            // the notification runs off the caller's thread.
            if (ApmContext.listenerEnabled) {
                ApmExecutors executors = ApmExecutors.getInstance();
                InitNotifyTask notifyTask = new InitNotifyTask(apmListener);
                executors.executor.submit(notifyTask);
            }
        }
    }

    @Override
    public boolean isRequired() {
        return true;
    }

    /**
     * Builds the APM start config from fixed values plus the event-log header, then starts APM
     * once. When the switch is off it only logs, but the closing log line runs either way.
     */
    public static final void initMonitor(AppLogAndSlardarInitializer initializer, Application application) {
        Objects.requireNonNull(initializer);
        AppInfo appInfo = AppInfo.from(application);
        if (ApmSwitch.isDisabled()) {
            Logger.e(Logger.DEFAULT_TAG, "[initMonitor]don't open apm", new Object[0]);
        } else {
            JSONObject serverParams = AppLog.getHeaderCopy();
            // A null or empty header copy is replaced by a new object, so the merge below always
            // has something to iterate.
            if (serverParams == null || serverParams.length() <= 0) {
                serverParams = new JSONObject();
            }
            try {
                Objects.requireNonNull(appInfo);
                // A JSONException here is logged and the method goes on with whatever keys were
                // already put.
                serverParams.put("aid", 4171);
                serverParams.put("device_id", AppLog.getServerDeviceId());
                serverParams.put("app_version", "4.5.5");
                serverParams.put("channel", appInfo.channel);
                serverParams.put("update_version_code", appInfo.updateVersionCode);
            } catch (JSONException th) {
                Logger.errorFormat("fail to monitor init , error = %s", Log.getStackTraceString(th));
            }
            // The builder's commonParams are filled separately, with device_id as an empty
            // placeholder. The merge below replaces it with the header's device_id when that value
            // is present.
            ApmStartConfig.Builder builder = new ApmStartConfig.Builder();
            try {
                builder.commonParams.put("aid", 4171);
            } catch (JSONException e) {
                //unused
            }
            // Throws NullPointerException if AppInfo.from returns null, before the value is read
            // again below.
            Objects.requireNonNull(AppInfo.from(application));
            try {
                builder.commonParams.put("device_id", "");
            } catch (JSONException e) {
                //unused
            }
            Objects.requireNonNull(AppInfo.from(application));
            try {
                builder.commonParams.put("app_version", "4.5.5");
            } catch (JSONException e) {
                //unused
            }
            String updateVersionCode = String.valueOf(AppInfo.from(application).updateVersionCode);
            try {
                builder.commonParams.put("update_version_code", updateVersionCode);
            } catch (JSONException e) {
                //unused
            }
            String channel = AppInfo.from(application).channel;
            try {
                builder.commonParams.put("channel", channel);
            } catch (JSONException e) {
                //unused
            }
            builder.settingUrls = settingsUrls;
            builder.collectUrls = collectUrls;
            builder.exceptionUrls = exceptionUrls;

            // Each non-null key of the header copy overwrites commonParams. Example: commonParams
            // device_id "" and header device_id "123" give "123". If getServerDeviceId returned
            // null, the earlier put removed that key from the header, so "" stays and reaches the
            // device_id check below.
            try {
                JSONObject usrCommonParams = serverParams;
                JSONObject commonParams = builder.commonParams;
                if (commonParams != null) {
                    Iterator<String> keys = usrCommonParams.keys();
                    if (keys != null) {
                        while (keys.hasNext()) {
                            String key = keys.next();
                            if (!usrCommonParams.isNull(key)) {
                                commonParams.put(key, usrCommonParams.opt(key));
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                //unused
            }

            builder.anrManager = new AnrManager();
            builder.httpService = new DefaultTTNetImpl();
            builder.paramsProvider = new MonitorParamsProvider();
            // The memory widget is configured only when the quality experiment enables it, and the
            // flag is logged either way.
            boolean memonitorEnable = QualityOptExperiment.Companion.getConfig().getMemoryWidgetEnableV330();
            Logger.i("AppLog", "[JatoInitializer]QualityOptExperiment.getConfig().memoryWidgetEnableV330 = " + memonitorEnable);
            if (memonitorEnable) {
                MemoryWidgetConfig config = new MemoryWidgetConfig();
                config.debugMode = false;
                config.clientAnalyse = false;
                config.checkInterval = 200;
                config.memoryRate = 90;
                config.runMode = 1;
                config.dumpListener = null;
                config.uploadListener = null;
                config.shrinkConfig = null;
                ApmWidget widget = new MemoryWidget(config, null);
                // The widget is added in the main process, or in any process when it is not
                // restricted to the main one.
                if (ApmContext.isMainProcess() || !widget.isOnlyMainProcess()) {
                    builder.widgets.add(widget);
                }
            }
            builder.enableReport = true;
            builder.enableUpload = true;
            // Reporting and upload are on, with a report delay of 2500 ms.
            builder.reportDelay = 2500L;
            ApmListener apmListener = ApmListener.Holder.INSTANCE;
            // aid was put as the number 4171, so optString yields "4171" and this check passes. It
            // throws only if aid is missing or empty.
            if (TextUtils.isEmpty(builder.commonParams.optString("aid"))) {
                throw new IllegalArgumentException("aid must not be empty");
            }
            Checks.checkNotEmpty(builder.commonParams.optString("app_version"), "app_version");
            Checks.checkNotEmpty(builder.commonParams.optString("update_version_code"), "update_version_code");
            Checks.checkNotEmpty(builder.commonParams.optString("device_id"), "device_id");
            ApmStartConfig apmConfig = new ApmStartConfig(builder, null);
            ApmDelegate instance = ApmDelegate.g_2.a;
            // Start fails fast unless the delegate's h_3 flag is set; the message requires init()
            // before start().
            if (!instance.h_3) {
                throw new IllegalArgumentException("You must call Apm.getInstance().init() on Application.onCreate from version 5.x.x, pls call init() before start().");
            }
            // i_3 makes start run once. The first call marks the handler started and reposts any
            // pending task runnables 30000 ms out, removing earlier posts so each is queued once.
            // It then stores the config in d_3 and posts ApmStartTask; later calls skip all of
            // this.
            if (!instance.i_3) {
                ApmHandler handler = ApmHandler.Holder.INSTANCE;
                handler.started = true;
                if (!handler.pendingTasks.isEmpty()) {
                    handler.removeCallbacks(handler.taskRunnable);
                    handler.postDelayed(handler.taskRunnable, 30000L);
                }
                if (!handler.pendingDelayedTasks.isEmpty()) {
                    handler.removeCallbacks(handler.delayedRunnable);
                    handler.postDelayed(handler.delayedRunnable, 30000L);
                }
                instance.i_3 = true;
                instance.d_3 = apmConfig;
                handler.post(new ApmStartTask(instance));
            }
            // Mirrors the init notification: StartNotifyTask goes to the APM executor only when
            // listeners are enabled.
            if (ApmContext.listenerEnabled) {
                ApmExecutors executors = ApmExecutors.getInstance();
                StartNotifyTask notifyTask = new StartNotifyTask(apmListener);
                executors.executor.submit(notifyTask);
            }
        }
        // Logs the current server device id and a fixed level of 1, even when APM is disabled.
        Logger.infoFormat(" ----- initMonitor ----- , did=%s, level=%s", AppLog.getServerDeviceId(), 1);
    }

    /**
     * Initialises crash capture, then builds and starts the crash guard with a plugin list. Some
     * plugins depend on API level or experiments. In the main process it finally links safe mode
     * to crash callbacks.
     */
    public static final void initCrashAndEngine(AppLogAndSlardarInitializer initializer, Application application) {
        Objects.requireNonNull(initializer);
        Npth.init(application, new CrashCommonParams(), true, true, true);
        CrashGuard.Builder builder = new CrashGuard.Builder(application);
        builder.add(new EnginePlugin("double_turbo_quicken_engine"));
        builder.add(new ToastPatch());
        builder.add(new GeneralPatch());
        builder.add(new FinalizerPatch());
        builder.add(new ResourcesPatch());
        builder.add(new ServicePatch());
        builder.add(new ReceiverPatch());
        builder.add(new ContextPatch(application));
        builder.add(new ExtraPatch());
        builder.add(new Watchdog());
        builder.add(new BaseCrashFix());
        builder.add(new CommonCrashFix());
        // API-gated plugins: below 26 adds LegacyPatch, 31 and up adds BinderProxyFix, and exactly
        // 27 adds WebViewFix. Example: API 25 gets only LegacyPatch, API 27 gets only WebViewFix,
        // API 33 gets only BinderProxyFix.
        int i = Build.VERSION.SDK_INT;
        if (i < 26) {
            builder.add(new LegacyPatch());
        }
        if (i >= 31) {
            builder.add(new BinderProxyFix());
        }
        if (i == 27) {
            builder.add(new WebViewFix());
        }
        // Observer, exit-info and pure-single fixes are added only when the stability experiment
        // mode is 1.
        if (StabilityOptExperiment.Companion.getConfig().mode == 1) {
            builder.add(new ObserverFix());
            builder.add(new ExitInfoFix());
            builder.add(new PureSingleFix());
        }
        if (QualityOptExperiment.Companion.getConfig().getCommonOptEnable()) {
            builder.add(new HandlerWatchdog(536576));
        }
        builder.add(new MainHandlerPatch());
        builder.add(new AppGuardPlugin());
        // The guard receives the builder's plugins in the order they were added.
        CrashGuard guard = new CrashGuard(builder.application, builder.plugins, null, null, null, null);
        // The first guard stored wins. A later call logs an error and discards its new guard, yet
        // the stages below still start the existing instance.
        synchronized (CrashGuard.class) {
            if (CrashGuard.instance == null) {
                CrashGuard.instance = guard;
            } else {
                GuardLog.Level level = GuardLog.defaultLevel;
                GuardLog.log("Godzilla", "Godzilla instance is already set. this invoking will be ignored",
                        GuardLog.Level.ERROR);
            }
        }
        CrashGuard current = CrashGuard.instance;
        Objects.requireNonNull(current);
        // IMMEDIATE starts before REGISTER_EXCEPTION; the second call throws if no instance is
        // set.
        current.start(Stage.IMMEDIATE);
        if (CrashGuard.instance == null) {
            throw new RuntimeException("Godzilla.init() method must be called first");
        }
        CrashGuard.instance.start(Stage.REGISTER_EXCEPTION);

        SafeModeChecker checker = SafeModeChecker.INSTANCE;
        Intrinsics.checkNotNullParameter(application, "context");
        // The safe-mode callback is registered for all crash types only in the main process and
        // only when SafeModeManager is enabled. It relies on Npth.init having run above.
        if (ToolUtils.isMainProcess(application)) {
            SafeModeManager manager = SafeModeManager.INSTANCE;
            if (SafeModeManager.enabled) {
                Logger.debug("SafeModeManager", "registerCrashCallback");
                Npth.registerCrashCallback(SafeModeCrashCallback.INSTANCE, CrashType.ALL);
            }
        }
    }
}
