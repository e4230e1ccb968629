/*
 * Runs a pull loop that asks a request service for red-badge counts and local pushes, then shows
 * them according to the app's foreground or background state. initOnApplication takes a file lock
 * so only one qualifying process goes on, and start() then creates a HandlerThread whose
 * WeakHandler runs the first pull, scheduled requests, delayed show attempts and the
 * foreground-to-background flush through handleMsg. Each successful response passes from
 * doRequest's callback into tryShow, which shows the red badge and chains verified pushes through
 * the shared toShowPush map, and sendDelayTask then schedules the next request. Items that must
 * wait for the background sit in two synchronized lists until the lifecycle observer reports the
 * switch.
 */
package com.ss.android.pull.support.impl;

import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import b.a.n.c.b_2;
import b.a.n.c.c;
import b.a.n.c.d;
import b.a.n.g.a;

import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.android.service.manager.pull.PullConfiguration;
import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.message.AnrOptManager;
import com.ss.android.message.util.ToolUtils;
import com.ss.android.pull.helper.FileLockHelper;
import com.ss.android.pull.model.PullBody;
import com.ss.android.pull.model.RedbadgeBody;
import com.ss.android.pull.support.PullSupport;
import com.ss.android.pull.support.service.IPullRequestService;
import com.ss.android.pull.support.service.IPullService;
import com.ss.android.pull.support.service.IPullSettingsService;
import com.ss.android.pull.utils.PullLogUtil;
import com.ss.android.pull.utils.PullUtil;
import com.ss.android.pushmanager.setting.PushCommonSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Acts as its own WeakHandler.IHandler, so every message posted to mHandler lands in handleMsg on
 * the pullThread looper.
 */
public class PullServiceImpl implements IPullService, WeakHandler.IHandler {

    /**
     * Message codes dispatched in handleMsg; only their distinctness matters, and the three
     * request codes 10066 to 10068 all lead to the same requestPullInternal(true) call.
     */
    private static final int MSG_START_PULL = 10065;
    private static final int MSG_REQUEST_PULL = 10066;
    private static final int MSG_REQUEST_RED_BADGE = 10067;
    private static final int MSG_REQUEST_LOCAL_PUSH = 10068;
    private static final int MSG_TRY_SHOW_RED_BADGE = 10069;
    private static final int MSG_TRY_SHOW_PUSH = 10070;
    private static final int MSG_FROM_FORE_TO_BACK = 10071;

    private final String TAG = "PullServiceImpl";

    /**
     * Guards start() so the configuration, map and handler thread are created at most once per
     * instance.
     */
    private final AtomicBoolean mStartEd = new AtomicBoolean(false);
    /**
     * Set on the first initOnApplication call, even when that call then returns early for a
     * non-qualifying process or a failed lock; forceRequest checks this flag together with
     * mLockEdSuccess.
     */
    private final AtomicBoolean mInitEd = new AtomicBoolean(false);
    /**
     * Red badges that may be shown only in the background but arrived while in the foreground;
     * filled by tryShowRedBadge, drained by onAppFromForeGroundToBackGround, and always accessed
     * under a lock on the list itself.
     */
    private final List<RedbadgeBody> mNeedShowRedBadgeAfterBackGround = new ArrayList<>();
    /**
     * Same role as the red-badge list, for local pushes parked by tryShowPush.
     */
    private final List<JSONObject> mNeedShowLocalPushAfterBackGround = new ArrayList<>();
    /**
     * Created in start() only after the lock and the new-API check pass; stays null otherwise,
     * which requestLocalPush and forceRequest test before posting.
     */
    private HandlerThread mHandlerThread;
    private WeakHandler mHandler;
    /**
     * Wall-clock millis captured when the first pull starts; attached to every event and to each
     * shown push's extra data as pull_id.
     */
    private long mPullId;

    private PullConfiguration mPullConfiguration;
    /**
     * True only in the process that won FileLockHelper.tryLock during initOnApplication; without
     * it start() does nothing beyond recording the scene id.
     */
    private boolean mLockEdSuccess;
    /**
     * SystemClock.uptimeMillis() at the last switch to background, or 0 after returning to
     * foreground; the show methods subtract it from uptimeMillis(), so it must stay on the uptime
     * clock rather than wall time.
     */
    private long mBackGroundTime;
    /**
     * Pushes waiting in a chain, keyed by push id; tryShow stores every push except the first, and
     * showLocalPushInternalNow looks up the next one here. Created in start(), so it is null
     * before a successful start.
     */
    private Map<Long, JSONObject> toShowPush;

    /**
     * Latest background flag; seeded in startPullInternal (true outside a worker process) and
     * updated by the lifecycle observer.
     */
    private boolean mIsInBackGround;

    @Override
    public PullConfiguration getPullConfiguration() {
        return mPullConfiguration;
    }

    @Override
    public long getPullId() {
        return mPullId;
    }

    /**
     * Posts an immediate MSG_REQUEST_PULL, which runs requestPullInternal(true) and so skips the
     * isAllowPullRequest refusal; it does nothing unless initOnApplication ran and this process
     * holds the lock.
     */
    @Override
    public void forceRequest() {
        if (mInitEd.get()) {
            if (mLockEdSuccess && mHandler != null) {
                PullLogUtil.i(TAG, "start forceRequest");
                mHandler.sendEmptyMessage(MSG_REQUEST_PULL);
            } else {
                PullLogUtil.i(TAG, "not forceRequest because cur process not lock success");
            }
        } else {
            PullLogUtil.i(TAG, "not forceRequest because not init");
        }
    }

    /**
     * Issues a local-push-only request straight away on the calling thread, without going through
     * the handler or isAllowPullRequest; the api strategy is masked with 0x1010, the same mask
     * requestPullInternal uses for the local-push part.
     */
    @Override
    public void requestLocalPush() {
        if (mPullConfiguration == null || mHandler == null) {
            PullLogUtil.i(TAG, "not requestLocalPush because not started");
            return;
        }
        // Wall-clock time doubles as the request id reported in events and passed to the request
        // service.
        final long requestId = System.currentTimeMillis();
        final IPullSettingsService pullSettingsService = PullSupport.getInstance().getPullSettingsService();
        final int apiStrategy = pullSettingsService.getApiStrategy();
        final int finalApiStrategy = apiStrategy & 0x1010;

        final boolean needRequestLocalPush = true;
        final boolean needRequestRedBadge = false;
        long lastRequestTime = pullSettingsService.getLastRequestLocalPushTime();
        long expectTime = pullSettingsService.getExpectCurRequestLocalPushTimeInMill();
        doRequest(finalApiStrategy, requestId, lastRequestTime, expectTime, needRequestRedBadge, needRequestLocalPush);
    }

    /**
     * Runs on the handler thread after MSG_FROM_FORE_TO_BACK and retries everything that was
     * parked because the app was in the foreground.
     */
    private void onAppFromForeGroundToBackGround() {
        checkThread();
        Object[] redBadgeArray;
        // Each list is copied and cleared under its lock before its items are retried outside it:
        // a retry can add the same item back if the app is in the foreground again, which would
        // otherwise modify the list while it is being iterated.
        synchronized (mNeedShowRedBadgeAfterBackGround) {
            redBadgeArray = mNeedShowRedBadgeAfterBackGround.toArray();
            mNeedShowRedBadgeAfterBackGround.clear();
        }
        for (Object redBadge : redBadgeArray) {
            // fromCache is false here, so bodies with allowReUse == 1 are saved to the settings
            // cache again.
            tryShowRedBadge((RedbadgeBody) redBadge, false);
        }
        // Resets the not-shown marker once the parked badges have been retried.
        PullSupport.getInstance().getPullSettingsService().updateHasNotShownRedBadgeCount(false);

        Object[] pushBodyArray;
        synchronized (mNeedShowLocalPushAfterBackGround) {
            pushBodyArray = mNeedShowLocalPushAfterBackGround.toArray();
            mNeedShowLocalPushAfterBackGround.clear();
        }
        for (Object push : pushBodyArray) {
            tryShowPush((JSONObject) push);
        }
    }

    /**
     * Decides whether this process runs the pull loop: only an smp or worker process continues,
     * and only the one that wins the file lock. The mInitEd check makes repeat calls, including
     * the one start() makes in an smp process, return at once.
     */
    @Override
    public void initOnApplication() {
        if (!mInitEd.compareAndSet(false, true)) {
            return;
        }
        c baseInfo = a.a().c().a();
        boolean isWorkerProcess = false;
        final String cur = ToolUtils.getCurProcessName(baseInfo.a);
        boolean isSmpProcess = ToolUtils.isSmpProcess(baseInfo.a);
        // Worker status is queried only outside smp processes; in an smp process isWorkerProcess
        // stays false.
        if (!isSmpProcess) {
            isWorkerProcess = PushServiceManager.get().getPushExternalService().curIsWorkerProcess(baseInfo.a);
            if (!isWorkerProcess) {
                PullLogUtil.i(TAG, "init for " + cur + " process, not worker or smp , do nothing");
                return;
            }
        }
        final b_2 curProcess = ToolUtils.getCurProcess(baseInfo.a);
        PullLogUtil.i(TAG, "initOnApplication on " + curProcess.processSuffix + " process");
        // The lock result is kept in mLockEdSuccess and gates start(), forceRequest and everything
        // below; on failure this process stops here.
        mLockEdSuccess = FileLockHelper.getInstance().tryLock(baseInfo.a);
        if (mLockEdSuccess) {
            PullLogUtil.i(TAG, "lock success on " + curProcess.processSuffix + " process");
        } else {
            PullLogUtil.i(TAG, "lock failed on " + cur + " process");
            return;
        }


        PullLogUtil.i(TAG, "start: process name is  " + curProcess.processSuffix + " process");
        final boolean finalIsWorkerProcess = isWorkerProcess;
        // The start is posted through AnrOptManager rather than done inline. It needs a non-empty
        // device id and a worker process, so in an smp process this runnable starts nothing.
        AnrOptManager.postRunnable(new Runnable() {
            @Override
            public void run() {
                String did = PushCommonSetting.getInstance().getDeviceId();
                if (!TextUtils.isEmpty(did) && finalIsWorkerProcess) {
                    // Scene id is 2 for smp and 1 otherwise; the configuration is marked active
                    // here, matching what requestPullInternal does once a device id exists.
                    PullConfiguration pullConfiguration = new PullConfiguration(curProcess.processSuffix, isSmpProcess ? 2 : 1, did);
                    pullConfiguration.setIsActive(true);
                    PullServiceImpl.this.start(pullConfiguration);
                }
            }
        });
    }

    /**
     * First message on the handler thread: seeds the background state, registers the lifecycle
     * observer, stamps mPullId, reports a leftover not-shown red badge, then makes the first
     * request with performanceFirst false so isAllowPullRequest can refuse it and schedule a retry
     * instead.
     */
    private void startPullInternal() {
        IPullSettingsService pullSettingsService = PullSupport.getInstance().getPullSettingsService();
        boolean workerProcess = PushServiceManager.get().getPushExternalService().curIsWorkerProcess(a.a().c().a().a);
        // Outside a worker process the app is treated as in background from the start, with
        // mBackGroundTime left at 0.
        if (workerProcess) {
            mIsInBackGround = b.a.j0.y.a.a().b();
            mBackGroundTime = b.a.j0.y.a.a().u;
        } else {
            mIsInBackGround = true;
        }

        PullLogUtil.i(TAG, "start for " + mPullConfiguration.getProcessName() + " process, register observer to ActivityLifecycleObserver , mIsInBackGround:" + mIsInBackGround + " mBackGroundTime:" + mBackGroundTime);
        // The observer's argument is cast to boolean as the new background flag. Only real
        // transitions act: foreground to background records the uptime and posts the flush
        // message; background to foreground resets the time to 0.
        b.a.j0.y.a.a().addObserver(new Observer() {
            @Override
            public void update(Observable observable, Object o) {
                boolean newBackGroundStatus = (boolean) o;
                PullLogUtil.i(TAG, "app ground status changed , isInBackGround is " + newBackGroundStatus);
                if (!mIsInBackGround && newBackGroundStatus) {
                    PullLogUtil.i(TAG, "app from foreground to background");
                    mBackGroundTime = SystemClock.uptimeMillis();
                    //从前台切到后台
                    mHandler.sendEmptyMessage(MSG_FROM_FORE_TO_BACK);
                } else if (mIsInBackGround && !newBackGroundStatus) {
                    PullLogUtil.i(TAG, "app from background to foreground");
                    //从后台切到前台
                    mBackGroundTime = 0;
                }
                // Assigned after the comparisons so they see the previous state.
                mIsInBackGround = newBackGroundStatus;
            }
        });

        PullLogUtil.i(TAG, "start for " + mPullConfiguration.getProcessName() + " process, try lock success, start pull");
        // Wall-clock time of this start, used as pull_id in all later events.
        this.mPullId = System.currentTimeMillis();
        c baseInfo = a.a().c().a();
        int sceneId = mPullConfiguration.getSceneId();
        // Scene 2 creates the default channel before any push can be shown;
        // showLocalPushInternalNow likewise checks channel ids only for scene 2.
        if (sceneId == 2) {
            PushServiceManager.get().getPushExternalService().createDefaultChannel(baseInfo.a);
        }

        boolean hasNotShownRedBadge = pullSettingsService.hasNotShownRedBadge();
        PullLogUtil.i(TAG, "start for " + mPullConfiguration.getProcessName() + " process, hasNotShownRedBadge is " + hasNotShownRedBadge);
        // A red badge left unshown by an earlier run is reported with its day distance from now,
        // then the marker is cleared.
        if (hasNotShownRedBadge) {
            PullSupport.getInstance().getPullEventService().onRedBadgeNotShownEvent(
                    pullSettingsService.lastNotShownRedBadgeDayIntervalFromCur());
            pullSettingsService.updateHasNotShownRedBadgeCount(false);
        }
        // The returned result feeds the start event; its d holds the request id only when a
        // request was actually sent.
        d pullResult = requestPullInternal(false);
        PullSupport.getInstance().getPullEventService().onPullStartEvent(
                mPullId,
                pullResult.d,
                mPullConfiguration.getSceneId(),
                PullUtil.fromBoolToInt(pullResult.b()),
                pullResult.c,
                PullUtil.fromBoolToInt(mPullConfiguration.isActive()));
    }

    /**
     * Runs on the pullThread looper; unknown codes are ignored. The red-badge and local-push codes
     * posted by sendDelayTask do not narrow the request: all three request codes call
     * requestPullInternal(true), which picks what to ask for from the settings service.
     */
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_START_PULL: {
                startPullInternal();
                break;
            }
            case MSG_REQUEST_PULL:
            case MSG_REQUEST_RED_BADGE:
            case MSG_REQUEST_LOCAL_PUSH: {
                requestPullInternal(true);
                break;
            }
            case MSG_TRY_SHOW_RED_BADGE: {
                // Delayed red-badge retries arrive here with fromCache false.
                tryShowRedBadge((RedbadgeBody) msg.obj, false);
                break;
            }
            case MSG_TRY_SHOW_PUSH: {
                tryShowPush((JSONObject) msg.obj);
                break;
            }
            case MSG_FROM_FORE_TO_BACK: {
                onAppFromForeGroundToBackGround();
                break;
            }
        }
    }

    private void checkThread() {
    }

    /**
     * Applies a badge count: positive counts go through unchanged, -1 becomes 0 so the badge is
     * cleared, and 0 or any other negative value is dropped. For example count 5 applies 5, count
     * -1 applies 0, and count 0 logs an error and returns.
     */
    private void showRedBadgeInternalNow(RedbadgeBody redBadge) {
        int count = redBadge.count;
        if (count <= 0 && count != -1) {
            PullLogUtil.e(TAG, "showRedBadgeInternalNow, redBadge.count < 0, do nothing");
            return;
        }
        if (count == -1) {
            //服务器下发需要清除红标
            redBadge.count = 0;
        }
        PullLogUtil.i(TAG, "showRedBadgeInternalNow, ruleId is " + redBadge.ruleId);
        IPullSettingsService pullSettingsService = PullSupport.getInstance().getPullSettingsService();
        // Settings record the show and the show event is sent before the count is applied, both
        // using the already rewritten count.
        pullSettingsService.onRedBadgeShow();
        String sourceChannel = "request_v2";
        PullSupport.getInstance().getPullEventService().onRedBadgeShowEvent(
                mPullId,
                redBadge.getRequestId(),
                1,
                redBadge.ruleId,
                redBadge.count,
                sourceChannel,
                PullUtil.fromBoolToInt(!mIsInBackGround),
                PullUtil.fromBoolToInt(mPullConfiguration.isActive()),
                mPullConfiguration.getSceneId(),
                PullSupport.getInstance().getPullSettingsService().getSceneIdV2());

        PushServiceManager.get().getIRedBadgeExternalService().applyCount(a.a().c().a().a, redBadge.count);
    }

    /**
     * Handles one successful response: the red badge first (tryShowRedBadge tolerates null), then
     * the pushes only if the body passes the signature check or the debug bypass. Verified pushes
     * are chained so only the first is posted now and each later one is scheduled by the one
     * before it.
     */
    @Override
    public void tryShow(PullBody pullBody) {
        //尝试显示红标，第一次尝试
        tryShowRedBadge(pullBody.redbadgeBody, false);
        c appInfo = a.a().c().a();
        boolean pass;
        // Signature checking is skipped only when the body is in debug mode and the app info's j
        // flag is also true; otherwise an empty originPushStr rejects the whole push list.
        if (pullBody.mIsDebugMode && appInfo.j) {
            pass = true;
        } else if (!TextUtils.isEmpty(pullBody.originPushStr)) {
            //做验签处理
            pass = verifySign(pullBody.originPushStr, pullBody.pushSign);
        } else {
            pass = false;
        }
        if (pass) {
            List<JSONObject> pushBodyList = pullBody.pushBodyJsonObject;
            PullLogUtil.i(TAG, "verifySign success , start parse push data , push count is  " + pushBodyList.size());
            if (pushBodyList.size() <= 0) {
                return;
            }
            // Links each push to the next with a gap of pushShowIntervalInSecond * 1000 and caches
            // every push after the first by id. With pushes A, B, C: A links to B, B links to C,
            // toShowPush holds B and C, and C gets no link here. A repeated push id overwrites the
            // earlier entry.
            for (int i = 0; i < pushBodyList.size() - 1; i++) {
                JSONObject curLocalPush = pushBodyList.get(i);
                JSONObject nextLocalPush = pushBodyList.get(i + 1);
                PullBody.setNextPush(curLocalPush, nextLocalPush, pullBody.pushShowIntervalInSecond * 1000);

                //把每一个push都保存到缓存中
                long nextPushId = PullBody.getPushId(nextLocalPush);
                toShowPush.put(nextPushId, nextLocalPush);
            }

            //尝试显示推送，第一次尝试
            JSONObject firstPush = pushBodyList.get(0);
            // The first push goes through the handler as MSG_TRY_SHOW_PUSH, so its show logic runs
            // on the pullThread.
            Message msg = mHandler.obtainMessage(MSG_TRY_SHOW_PUSH, firstPush);
            mHandler.sendMessage(msg);
        } else {
            PullLogUtil.e(TAG, "discard cur push body because pullBody.originPushStr is empty");
        }

    }

    /**
     * Decides what to request and sends it. With performanceFirst false, a false b() from
     * isAllowPullRequest only schedules retries; with true (every handler-triggered request) that
     * refusal is ignored, and a() still gates the local-push part while c() gates the red-badge
     * part. Returns the same result object, updated with the request id or a -1 code.
     */
    private d requestPullInternal(boolean performanceFirst) {
        checkThread();
        PullLogUtil.i(TAG, "try requestPullInternal in " + mPullConfiguration.getProcessName() + " process");
        final IPullSettingsService pullSettingsService = PullSupport.getInstance().getPullSettingsService();
        d allowPullRequest = pullSettingsService.isAllowPullRequest();
        if (!allowPullRequest.b() && !performanceFirst) {
            // 不允许发起拉活请求，安排下一次请求
            PullLogUtil.i(TAG, "not requestPullInternal in " + mPullConfiguration.getProcessName() + " process because " + allowPullRequest.c);
            // The negated flags go to sendDelayTask, so a part is rescheduled only when its own
            // flag is false.
            sendDelayTask(!allowPullRequest.c(), !allowPullRequest.a());
        } else {
            PullLogUtil.i(TAG, "requestPullInternal in " + mPullConfiguration.getProcessName() + " process");

            // A configuration started as inactive is switched to active with the current device id
            // as soon as one exists.
            if (!mPullConfiguration.isActive()) {
                String did = PushCommonSetting.getInstance().getDeviceId();
                if (!TextUtils.isEmpty(did)) {
                    PullLogUtil.i(TAG, "requestPullInternal in " + mPullConfiguration.getProcessName() + " process: update isActive from false to true , and change did from " + mPullConfiguration.getDid() + " to " + did);
                    mPullConfiguration.setIsActive(true);
                    mPullConfiguration.setDid(did);
                }
            }

            // Local push additionally needs approval from the client intelligence local push
            // service.
            boolean needRequestLocalPush = allowPullRequest.a()
                    && PullSupport.getInstance().getClientIntelligenceLocalPushService().allowRequestLocalPush();
            boolean needRequestRedBadge = allowPullRequest.c();
            long lastRequestTime = 0;
            long expectTime = 0;
            int requestMessage = 0;
            // Each needed part ORs its masked strategy bits into requestMessage. When both are
            // needed the red-badge branch runs second, so its last and expected times replace the
            // local-push ones in the request event.
            if (needRequestLocalPush) {
                requestMessage |= (pullSettingsService.getApiStrategy() & 0x1010);
                lastRequestTime = pullSettingsService.getLastRequestLocalPushTime();
                expectTime = pullSettingsService.getExpectCurRequestLocalPushTimeInMill();
            }
            if (needRequestRedBadge) {
                requestMessage |= (pullSettingsService.getApiStrategy() & 0x101);
                lastRequestTime = pullSettingsService.getLastRequestRedBadgeTime();
                expectTime = pullSettingsService.getExpectCurRequestRedBadgeTimeInMill();
            }

            // Nothing to ask for: the result is marked with -1 and a reason, no request is sent,
            // and no retry is scheduled from this path.
            if (requestMessage == 0) {
                allowPullRequest.a_4 = -1;
                allowPullRequest.c = "not request because needRequestLocalPush is false and needRequestRedBadge is false";
                return allowPullRequest;
            }
            // The send time becomes both the result's d and the request id.
            allowPullRequest.d = System.currentTimeMillis();

            final long requestId = allowPullRequest.d;
            final int finalApiStrategy = requestMessage;
            doRequest(finalApiStrategy, requestId, lastRequestTime, expectTime, needRequestRedBadge, needRequestLocalPush);
        }
        return allowPullRequest;
    }

    /**
     * Shows one push unless it has expired, then schedules its successor from toShowPush whether
     * or not this one was shown. Expiry uses wall time: an arrive time of 1000000 with
     * validIntervalInSecond 60 gives a deadline of 1060000, so at 1060001 the push is skipped.
     */
    private void showLocalPushInternalNow(JSONObject pushBodyJsonObject) {
        long arriveTimeForLocalPush = PullBody.getArriveTimeForLocalPush(pushBodyJsonObject);
        int validIntervalInSecond = PullBody.getValidIntervalInSecondForLocalPush(pushBodyJsonObject);
        int validIntervalInMill = validIntervalInSecond * 1000;

        //判断是否已过期
        if (validIntervalInMill + arriveTimeForLocalPush < System.currentTimeMillis()) {
            PullLogUtil.e(TAG, "localPush  not show in " + mPullConfiguration.getProcessName() + " process because cur message is expired! arriveTimeForLocalPush is " + arriveTimeForLocalPush + " validIntervalInMill is " + validIntervalInMill);
        } else {
            int sceneId = mPullConfiguration.getSceneId();
            // For scene 2 the push's channel id is replaced by the one the push service reports as
            // valid whenever the two differ.
            if (sceneId == 2) {
                String channel = PullBody.getChannelIdForLocalPush(pushBodyJsonObject);
                String validChannelId = PushServiceManager.get().getPushExternalService().checkAndGetValidChannelId(a.a().c().a().a, channel);
                if (!TextUtils.equals(validChannelId, channel)) {
                    PullLogUtil.e(TAG, "update local push channel id from " + channel + " to " + validChannelId);
                    PullBody.setChannelIdForLocalPush(pushBodyJsonObject, validChannelId);
                }
            }
            // pull_id, request_id and ab_version are attached as event extras; any failure while
            // building or showing is caught and printed, and the next push is still scheduled
            // afterwards.
            JSONObject extraData = new JSONObject();
            try {
                extraData.put("pull_id", mPullId);
                extraData.put("request_id", PullBody.getRequestId(pushBodyJsonObject));
                extraData.put("ab_version", PullSupport.getInstance().getPullSettingsService().getAbVersion());
                PullLogUtil.i(TAG, "showLocalPushInternalNow in " + mPullConfiguration.getProcessName() + " process , pushBodyJsonObject is " + pushBodyJsonObject.toString());
                PullBody.setEventExtraLocalPush(pushBodyJsonObject, extraData);
                PushServiceManager.get().getPushExternalService().showPush(pushBodyJsonObject, 2, null);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // The successor id and delay are read from this push; a missing entry in toShowPush ends
        // the chain.
        long nextShowId = PullBody.getNextPushShowId(pushBodyJsonObject);
        long nextShowInterval = PullBody.getNextPushShowInterval(pushBodyJsonObject);

        JSONObject nextLocalPush = toShowPush.get(nextShowId);
        if (nextLocalPush == null) {
            return;
        }
        Message msg = mHandler.obtainMessage(MSG_TRY_SHOW_PUSH, nextLocalPush);
        PullLogUtil.i(TAG, "show local push in " + mPullConfiguration.getProcessName() + " process after " + nextShowInterval + " mill for " + nextLocalPush.toString());
        mHandler.sendMessageDelayed(msg, nextShowInterval);
    }

    /**
     * Starts the loop at most once per instance; because mStartEd is set first, a start that fails
     * the lock or API check is not retried by a later call. An smp process runs initOnApplication
     * here to try for the lock. Only the lock holder whose settings allow the new API for this
     * scene gets a configuration, the toShowPush map and a running pullThread, after which the
     * first pull is posted as MSG_START_PULL.
     */
    @Override
    public void start(PullConfiguration pullConfiguration) {
        if (!mStartEd.compareAndSet(false, true)) {
            //已经开启了
            PullLogUtil.i(TAG, "start for " + pullConfiguration.getProcessName() + " process, has started , do nothing");
            return;
        }
        boolean smpProcess = ToolUtils.isSmpProcess(a.a().c().a().a);
        if (smpProcess) {
            initOnApplication();
        }

        if (mLockEdSuccess) {
            PullSupport.getInstance().getPullSettingsService().setSceneIdV2(pullConfiguration.getSceneId());
            PullLogUtil.i(TAG, "LockEdSuccess in " + pullConfiguration.getProcessName() + " process, try start");
            IPullSettingsService pullSettingsService = PullSupport.getInstance().getPullSettingsService();
            pullSettingsService.updateSettings(pullConfiguration.getSettingsFromCompose());
            boolean allowUseNewApi = pullSettingsService.isAllowUseNewApi(pullConfiguration.getSceneId());
            if (!allowUseNewApi) {
                PullLogUtil.i(TAG, "start for " + pullConfiguration.getProcessName() + " process, isAllowUseNewApi is false, do nothing");
                return;
            }
            PullLogUtil.i(TAG, "start on " + pullConfiguration.getProcessName() + " process success");

            //do start
            this.mPullConfiguration = pullConfiguration;
            this.toShowPush = new HashMap<>();
            this.mHandlerThread = new HandlerThread("pullThread");
            mHandlerThread.start();
            mHandler = new WeakHandler(mHandlerThread.getLooper(), this);
            mHandler.sendEmptyMessage(MSG_START_PULL);

        } else {
            PullLogUtil.e(TAG, "start for " + pullConfiguration.getProcessName() + " process, LockEd failed, do nothing");
            PullSupport.getInstance().getPullSettingsService().setSceneIdV2(pullConfiguration.getSceneId());
        }
    }

    /**
     * Decides when to show one push from its showIntervalAfterBackground value in seconds: -1 or
     * any other negative shows at once, while zero or more waits until the app has been in
     * background that long, and in the foreground the push is parked in
     * mNeedShowLocalPushAfterBackGround. Example: 60 s with the app 20000 ms into background
     * retries after 40000 ms.
     */
    @Override
    public void tryShowPush(JSONObject pushBodyJsonObject) {
        PullLogUtil.i(TAG, "try showLocalPush in " + mPullConfiguration.getProcessName() + " process ,pushBodyJsonObject is  " + pushBodyJsonObject.toString());
        //尝试显示推送，之所以再抽取一层是为了做缓存和重试
        int showIntervalAfterBackgroundInSecondForLocalPush = PullBody.getShowIntervalAfterBackgroundInSecondForLocalPush(pushBodyJsonObject);
        if (showIntervalAfterBackgroundInSecondForLocalPush == -1) {
            // 前台直接展示
            PullLogUtil.i(TAG, "localPush tryShow in " + mPullConfiguration.getProcessName() + " process because cur localPush allow tryShow on foreground");
            showLocalPushInternalNow(pushBodyJsonObject);
        } else {
            //判断是否允许在前台启动
            long showIntervalAfterBackgroundInMill = showIntervalAfterBackgroundInSecondForLocalPush * 1000;
            PullLogUtil.i(TAG, "localPush tryShow in " + mPullConfiguration.getProcessName() + " process, showIntervalAfterBackgroundInMill is " + showIntervalAfterBackgroundInMill + " mill , mIsInBackGround is " + mIsInBackGround);
            // Unlike tryShowRedBadge, 0 takes this branch, so a push with 0 is still parked while
            // the app is in the foreground.
            if (showIntervalAfterBackgroundInMill >= 0) {
                if (mIsInBackGround) {
                    //计算当前在后台的时长
                    long curTime = SystemClock.uptimeMillis();
                    // Both values are on the uptime clock, so the difference is time spent since
                    // the switch to background.
                    long curBackGroundInterval = curTime - mBackGroundTime;
                    if (curBackGroundInterval >= showIntervalAfterBackgroundInMill) {
                        PullLogUtil.i(TAG, "localPush tryShow in " + mPullConfiguration.getProcessName() + " process because app is in background and curBackGroundInterval >= showIntervalAfterBackgroundInMill");
                        showLocalPushInternalNow(pushBodyJsonObject);
                    } else {
                        long nextShowInterval = showIntervalAfterBackgroundInMill - curBackGroundInterval;
                        PullLogUtil.i(TAG, "localPush  will tryShow in " + mPullConfiguration.getProcessName() + " process after  " + nextShowInterval + " mill because app is in background but curBackGroundInterval < showIntervalAfterBackgroundInMill");
                        Message msg = mHandler.obtainMessage(MSG_TRY_SHOW_PUSH, pushBodyJsonObject);
                        mHandler.sendMessageDelayed(msg, nextShowInterval);
                    }
                } else {
                    PullLogUtil.i(TAG, "localPush  not tryShow in " + mPullConfiguration.getProcessName() + " process because cur localPush need tryShow on backgroud but cur in foreground, add it to cache for next tryShow");
                    //添加到缓存供切换到后台的时候尝试再做处理
                    synchronized (mNeedShowLocalPushAfterBackGround) {
                        mNeedShowLocalPushAfterBackGround.add(pushBodyJsonObject);
                    }
                }
            } else {
                showLocalPushInternalNow(pushBodyJsonObject);
            }
        }
    }

    /**
     * Delegates the check of message against signStr to the alliance service from
     * PushServiceManager, logs the outcome with both strings and returns the result unchanged.
     */
    @Override
    public boolean verifySign(String message, String signStr) {
        boolean verifySign = PushServiceManager.get().getIAllianceService().verifySign(message, signStr);
        if (!verifySign) {
            PullLogUtil.e(TAG, "verifySign failed,contentData is " + message + " originPushStr is  signature is " + signStr);
        } else {
            PullLogUtil.i(TAG, "verifySign success,contentData is " + message + " originPushStr is  signature is " + signStr);
        }
        return verifySign;
    }

    /**
     * Schedules the next request for each part asked for; a part not asked for gets interval 0 and
     * is not scheduled. Two positive intervals that agree after integer division by 10 merge into
     * one MSG_REQUEST_PULL at the red-badge delay: 12345 and 12349 both give 1234 and merge, while
     * 12345 and 12351 give 1234 and 1235 and post two messages. If no interval is positive,
     * nothing is scheduled.
     */
    private void sendDelayTask(boolean needRequestRedBadge, boolean needRequestLocalPush) {
        final long curTime = System.currentTimeMillis();
        final IPullSettingsService pullSettingsService = PullSupport.getInstance().getPullSettingsService();
        long expectNextRequestRedBadgeInterval = needRequestRedBadge ? pullSettingsService.getNextRequestRedBadgeIntervalInMill(curTime) : 0;
        long expectNextRequestLocalPushInterval = needRequestLocalPush ? pullSettingsService.getNextRequestLocalPushIntervalInMill(curTime) : 0;
        //如果两个逻辑要在同一个时间点执行，就合并为一个
        if (expectNextRequestRedBadgeInterval > 0
                && expectNextRequestLocalPushInterval > 0
                && expectNextRequestRedBadgeInterval / 10 == expectNextRequestLocalPushInterval / 10) {
            PullLogUtil.i(TAG, "start next request task in " + mPullConfiguration.getProcessName() + " process after " + expectNextRequestRedBadgeInterval + " mill because expectNextRequestRedBadgeInterval == expectNextRequestLocalPushInterval");
            mHandler.sendEmptyMessageDelayed(MSG_REQUEST_PULL, expectNextRequestRedBadgeInterval);
        } else {
            if (expectNextRequestRedBadgeInterval > 0) {
                PullLogUtil.i(TAG, "start next request task in " + mPullConfiguration.getProcessName() + " process after " + expectNextRequestRedBadgeInterval + " mill for RedBadge");
                mHandler.sendEmptyMessageDelayed(MSG_REQUEST_RED_BADGE, expectNextRequestRedBadgeInterval);
            }
            if (expectNextRequestLocalPushInterval > 0) {
                PullLogUtil.i(TAG, "start next request task in " + mPullConfiguration.getProcessName() + " process after " + expectNextRequestLocalPushInterval + " mill for LocalPush");
                mHandler.sendEmptyMessageDelayed(MSG_REQUEST_LOCAL_PUSH, expectNextRequestLocalPushInterval);
            }
        }
    }

    /**
     * Decides when to show a red badge, after optional caching. A body not taken from the cache
     * with allowReUse == 1 is saved so onFailed can reuse it; cached bodies arrive with fromCache
     * true and are not saved again. Timing: -1, 0 or any negative shows now, a positive value
     * waits for that much background time, and in the foreground the body is parked and the
     * not-shown marker set.
     */
    @Override
    public void tryShowRedBadge(RedbadgeBody redBadgeBody, boolean fromCache) {
        if (redBadgeBody == null) {
            PullLogUtil.i(TAG, "redBadge will not be show in " + mPullConfiguration.getProcessName() + " process because redBadgeBody is null");
            return;
        }
        PullLogUtil.i(TAG, "try tryShowRedBadge in " + mPullConfiguration.getProcessName() + " process ,redBadgeBody.allowReUse is  " + redBadgeBody.allowReUse);
        //是否需要缓存，如果需要就在缓存中添加&更新缓存
        if (!fromCache) {
            if (redBadgeBody.allowReUse == 1) {
                IPullSettingsService pullSettingsService = PullSupport.getInstance().getPullSettingsService();
                pullSettingsService.saveRedBadgeBodyToCache(redBadgeBody);
            }
        }
        long showIntervalAfterBackgroundInSecond = redBadgeBody.showIntervalAfterBackgroundInSecond;
        if (showIntervalAfterBackgroundInSecond == -1) {
            PullLogUtil.i(TAG, "redBadge tryShow in " + mPullConfiguration.getProcessName() + " process because cur redBadge allow tryShow on foreground");
            //直接在前台展示
            showRedBadgeInternalNow(redBadgeBody);
        } else {
            long showIntervalAfterBackgroundInMill = showIntervalAfterBackgroundInSecond * 1000;
            if (showIntervalAfterBackgroundInMill > 0) {
                if (mIsInBackGround) {
                    long curTime = SystemClock.uptimeMillis();
                    long curBackGroundInterval = curTime - mBackGroundTime;
                    if (curBackGroundInterval >= showIntervalAfterBackgroundInMill) {
                        PullLogUtil.i(TAG, "redBadge tryShow in " + mPullConfiguration.getProcessName() + " process because app is in background and curBackGroundInterval >= showIntervalAfterBackgroundInMill");
                        showRedBadgeInternalNow(redBadgeBody);
                    } else {
                        Message msg = mHandler.obtainMessage(MSG_TRY_SHOW_RED_BADGE, redBadgeBody);
                        // Example: 30 s with the app 10000 ms into background reposts
                        // MSG_TRY_SHOW_RED_BADGE after 20000 ms.
                        long nextShowInterval = showIntervalAfterBackgroundInMill - curBackGroundInterval;
                        PullLogUtil.i(TAG, "redBadge  will tryShow in " + mPullConfiguration.getProcessName() + " process after  " + nextShowInterval + " mill because app is in background but curBackGroundInterval < showIntervalAfterBackgroundInMill");
                        mHandler.sendMessageDelayed(msg, nextShowInterval);
                    }
                } else {
                    PullLogUtil.i(TAG, "redBadge  not tryShow in " + mPullConfiguration.getProcessName() + " process because cur redBadge need tryShow on backgroud but cur in foreground, add it to cache for next tryShow");
                    //添加到缓存供切换到后台的时候尝试再做处理
                    synchronized (mNeedShowRedBadgeAfterBackGround) {
                        mNeedShowRedBadgeAfterBackGround.add(redBadgeBody);
                    }
                    IPullSettingsService pullSettingsService = PullSupport.getInstance().getPullSettingsService();
                    // The marker is true whenever the parked list is non-empty; the background
                    // flush resets it.
                    pullSettingsService.updateHasNotShownRedBadgeCount(mNeedShowRedBadgeAfterBackGround.size() > 0);
                }
            } else {
                PullLogUtil.i(TAG, "redBadge tryShow in " + mPullConfiguration.getProcessName() + " process because app is in background and showIntervalAfterBackgroundInMill <= 0");
                showRedBadgeInternalNow(redBadgeBody);
            }
        }
    }

    /**
     * Reports the request event, then hands the request to the request service with a callback.
     * Both outcomes end in sendDelayTask with the same two flags, so success and failure alike
     * schedule the next request.
     */
    private void doRequest(
            final int finalApiStrategy,
            final long requestId,
            long lastRequestTime,
            long expectTime,
            final boolean needRequestRedBadge,
            final boolean needRequestLocalPush) {
        final IPullRequestService pullRequestService = PullSupport.getInstance().getPullRequestService();
        final IPullSettingsService pullSettingsService = PullSupport.getInstance().getPullSettingsService();

        PullSupport.getInstance().getPullEventService().onPullRequestEvent(
                mPullId,
                requestId,
                String.valueOf(lastRequestTime),
                String.valueOf(expectTime),
                System.currentTimeMillis(),
                PullUtil.fromBoolToInt(!mIsInBackGround),
                PullUtil.fromBoolToInt(mPullConfiguration.isActive()),
                mPullConfiguration.getSceneId(),
                pullSettingsService.getSceneIdV2(),
                finalApiStrategy
        );
        pullRequestService.doRequest(
                requestId,
                mIsInBackGround,
                finalApiStrategy, new b.a.n.f.d.a<PullBody>() {
                    @Override
                    public void onFailed(d result) {
                        // The result event carries the red-badge last request time whatever the
                        // strategy.
                        long lastRequestTime = pullSettingsService.getLastRequestRedBadgeTime();
                        PullSupport.getInstance().getPullEventService().onPullRequestResultEvent(
                                mPullId,
                                requestId,
                                String.valueOf(lastRequestTime),
                                PullUtil.fromBoolToInt(!mIsInBackGround),
                                PullUtil.fromBoolToInt(mPullConfiguration.isActive()),
                                0,
                                result == null ? "" : "errorCode:" + result.a_4 + " errorMessage:" + result.c,
                                mPullConfiguration.getSceneId(),
                                pullSettingsService.getSceneIdV2(),
                                finalApiStrategy
                        );
                        // After settings record the failure, a cached red badge, if any, is shown
                        // with fromCache true.
                        pullSettingsService.onRequestFailed(needRequestRedBadge, needRequestLocalPush);
                        //请求失败时尝试使用缓存中的红标
                        RedbadgeBody redBadgeBody = pullSettingsService.getRedBadgeBodyFromCache();
                        if (redBadgeBody != null) {
                            tryShowRedBadge(redBadgeBody, true);
                        }
                        PullLogUtil.i(TAG, "request failed, sendDelayTask  for retry");
                        sendDelayTask(needRequestRedBadge, needRequestLocalPush);
                    }

                    @Override
                    public void onSuccess(PullBody result) {
                        PullLogUtil.i(TAG, "doRequest success in " + mPullConfiguration.getProcessName() + " process , response is " + result.toString());
                        // The AB version is stored before tryShow, so pushes shown from this
                        // response read the new value for their ab_version extra.
                        pullSettingsService.updateAbVersion(result.abVersion);
                        long lastRequestTime = pullSettingsService.getLastRequestRedBadgeTime();
                        PullSupport.getInstance().getPullEventService().onPullRequestResultEvent(
                                mPullId,
                                requestId,
                                String.valueOf(lastRequestTime),
                                PullUtil.fromBoolToInt(!mIsInBackGround),
                                PullUtil.fromBoolToInt(mPullConfiguration.isActive()),
                                1,
                                "success",
                                mPullConfiguration.getSceneId(),
                                pullSettingsService.getSceneIdV2(),
                                finalApiStrategy
                        );
                        // Settings record the success before the body is shown and before
                        // sendDelayTask computes the next intervals.
                        pullSettingsService.onRequestSuccess(result, needRequestRedBadge, needRequestLocalPush);
                        tryShow(result);
                        sendDelayTask(needRequestRedBadge, needRequestLocalPush);
                    }
                });
    }
}
