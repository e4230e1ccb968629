/*
 * Queues withdrawal notification messages in a process-wide static queue and shows each one as a
 * dialog on the current top activity. When no suitable activity is available, the queue is saved
 * as JSON in a key-value store under the current user id. enqueueNotify adds a message, but only
 * for a logged-in user, and then calls tryShowNotifyDialog. tryShowNotifyDialog drains the queue,
 * posting one dialog task per message, and then clears both the in-memory and the stored copy. The
 * static initializer keeps the user id in step with login and logout broadcasts, and it retries
 * showing whenever an activity resumes.
 */
package com.fenrivel.novel.feature.ug.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;

import shared.core.base.lifecycle.callback.ActivityLifecycleListener;
import shared.core.base.lifecycle.callback.ActivityLifecycleRegistry;
import shared.core.base.task.TaskCenter;
import shared.core.base.util.LogWrapper;
import shared.core.base.view.popup.DialogRequest;
import shared.core.biz.account.AccountManager;
import shared.core.biz.module.growth.dialog.withdraw.WithdrawNotifyDialog;
import shared.core.biz.module.growth.storage.KeyValueStore;
import app.novel.biz.activity.ActivityRecordManager;
import shared.toolkit.android.app.common.ext.ContextUtils;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 提现弹窗通知
 */
public final class WithdrawNotifyMgr {

    /**
     * One notification message. The constructor rejects null for all three strings, yet equals and
     * hashCode still tolerate null fields.
     */
    public static final class NotifyModel {

        @f.o.e.v.b("title")
        private final String title;

        @f.o.e.v.b("content")
        private final String content;

        @f.o.e.v.b("guide_scene")
        private final String guideScene;
        public NotifyModel(String title, String content, String guideScene) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(content, "content");
            Intrinsics.checkNotNullParameter(guideScene, "guideScene");
            this.title = title;
            this.content = content;
            this.guideScene = guideScene;
        }
        public final String getContent() { return this.content; }
        public final String getGuideScene() { return this.guideScene; }
        public final String getTitle() { return this.title; }
        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof NotifyModel) {
                    NotifyModel other = (NotifyModel)o;
                    // Value equality over all three fields, so two messages built from the same
                    // strings compare equal even when they are different objects.
                    if (Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.content, other.content) && Intrinsics.areEqual(this.guideScene, other.guideScene)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }
        @Override
        public int hashCode() {
            String titleValue = this.title;
            // Combines the three field hashes with the usual multiplier 31, and a null field
            // contributes 0; with every field null this gives (0*31+0)*31+0 = 0.
            int result = ((titleValue != null ? titleValue.hashCode() : 0) * 31
                    + (this.content != null ? this.content.hashCode() : 0)) * 31
                    + (this.guideScene != null ? this.guideScene.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() { return "NotifyModel(title=" + this.title + ", content=" + this.content + ", guideScene=" + this.guideScene + ")";
        }

    }

    /**
     * Shared queue that stays null until the first message is enqueued. Being a
     * ConcurrentLinkedQueue, it can be offered to and polled from different threads without extra
     * locking.
     */
    public static ConcurrentLinkedQueue<NotifyModel> pendingNotifies = null;

    public static final WithdrawNotifyMgr INSTANCE = new WithdrawNotifyMgr();

    /**
     * Read once when the class loads, then replaced by the login and logout broadcasts below. It
     * scopes the stored queue in clear and saveNotifyMessages.
     */
    public static String currentUserId = AccountManager.getUserInfo().getUserId();

    /**
     * Synchronized like enqueueNotify and tryShowNotifyDialog, so a clear cannot interleave with
     * draining. Writing an empty string replaces any persisted queue for the current user.
     */
    public final synchronized void clear() {
        LogWrapper.info("WithdrawNotifyMgr", "fun:clear");
        if (pendingNotifies != null) {
            pendingNotifies.clear();
        }
        KeyValueStore kvStore = KeyValueStore.INSTANCE;
        kvStore.putString("key_withdraw_notify_msg_queue", "", currentUserId);

    }

    /**
     * Parses the stored JSON back into a queue using the type token. A null or empty stored string
     * yields null, and any read or parse exception is logged and also yields null.
     */
    public final ConcurrentLinkedQueue<NotifyModel> loadNotifyQueue() {
        ConcurrentLinkedQueue result = null;
        try {
            KeyValueStore kvStore = KeyValueStore.INSTANCE;
            String data = KeyValueStore.getString$default(kvStore, "key_withdraw_notify_msg_queue", null, 2);
            NotifyQueueType typeToken = new NotifyQueueType();
            Type type = typeToken.getType();
            Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<Concu\u2026NotifyModel?>?>() {}.type");
            Gson gson = new Gson();
            result = (ConcurrentLinkedQueue)gson.fromJson(data, type);
        } catch (Exception e) {
            LogWrapper.error("WithdrawNotifyMgr", "fun:getNotifyMessageFromKvCache error " + e.getLocalizedMessage());
        }
        return result;
    }

    /**
     * Not synchronized; it reports whether the queue existed and held at least one message at the
     * moment it was read.
     */
    public final boolean hasPendingNotifies() {
        Collection<NotifyModel> queue = pendingNotifies;
        return !(queue == null || queue.isEmpty());
    }

    /**
     * A null argument is allowed: it then only retries showing messages already pending, and it
     * returns early when there are none.
     */
    public final synchronized void enqueueNotify(NotifyModel notifyDataModel) {
        if (!AccountManager.getUserInfo().isLogin()) {
            LogWrapper.info("WithdrawNotifyMgr", "fun:onWithdrawNotify no login");
        } else {
            Collection<NotifyModel> queue = pendingNotifies;
            boolean hasPendingNotifies = queue != null && !queue.isEmpty();
            if (!hasPendingNotifies && notifyDataModel == null) {
                LogWrapper.info("WithdrawNotifyMgr", "fun:onWithdrawNotify data is empty");
                return;
            }

            // The queue is created lazily here, so it is non-null from the first non-null enqueue
            // onwards.
            if (pendingNotifies == null) {
                pendingNotifies = new ConcurrentLinkedQueue<>();
            }

            if (notifyDataModel != null) {
                try {
                    ConcurrentLinkedQueue<NotifyModel> notifyQueue = pendingNotifies;
                    if (notifyQueue != null) {
                        notifyQueue.offer(notifyDataModel);
                    }
                } catch (Exception e) {
                    LogWrapper.error("WithdrawNotifyMgr", e.getLocalizedMessage());
                }
            }

            ActivityRecordManager recordManager = ActivityRecordManager.inst();
            Intrinsics.checkNotNullExpressionValue(recordManager, "ActivityRecordManager.inst()");
            // The top activity may be null, in which case tryShowNotifyDialog returns false and
            // the queue is saved instead of shown.
            Activity activity = recordManager.getTopActivity();
            if (!tryShowNotifyDialog(activity)) {
                LogWrapper.info("WithdrawNotifyMgr", "fun:onWithdrawNotify canShowNotifyDialog=false");
                saveNotifyMessages();
            }
        }
    }

    /**
     * Writes only when something is pending, so an empty queue never overwrites the stored copy;
     * only clear blanks it.
     */
    public final void saveNotifyMessages() {
        if (this.hasPendingNotifies()) {
            KeyValueStore kvStore = KeyValueStore.INSTANCE;
            Gson gson = new Gson();
            String data = gson.toJson(pendingNotifies);
            kvStore.putString("key_withdraw_notify_msg_queue", data, currentUserId);
            LogWrapper.info("WithdrawNotifyMgr", "fun:saveNotifyMessage, " + new Gson().toJson(pendingNotifies));
        }
    }

    /**
     * Showing needs all of the following: an activity, a logged-in user, pending messages, a
     * non-null top activity, and an activity that the record manager neither ignores nor excludes.
     * The return value tells whether the queue was drained.
     */
    public final synchronized boolean tryShowNotifyDialog(final Activity activity) {
        boolean canShow = false;
        if (activity != null
                && AccountManager.getUserInfo().isLogin()
                && this.hasPendingNotifies()) {
            ActivityRecordManager recordManager = ActivityRecordManager.inst();
            Intrinsics.checkNotNullExpressionValue(recordManager, "ActivityRecordManager.inst()");
            canShow = recordManager.getTopActivity() != null
                    && !ActivityRecordManager.inst().isIgnored(activity)
                    && !ActivityRecordManager.inst().isExcluded(activity);
        }

        if (canShow) {
            LogWrapper.info("WithdrawNotifyMgr", "fun:showNotifyDialog showWithDrawNotificationDialog");

            // drain the queue, posting one dialog task per message
            while (true) {
                // The loop polls until the queue is empty, so each message pending at this point
                // is taken exactly once.
                Collection<NotifyModel> pending = pendingNotifies;
                if (pending == null || pending.isEmpty()) {
                    break;
                }
                ConcurrentLinkedQueue<NotifyModel> notifyQueue = pendingNotifies;
                NotifyModel notifyModel = notifyQueue != null ? notifyQueue.poll() : null;
                if (notifyModel != null) {
                    final NotifyModel curNotifyModel = notifyModel;
                    // When the task runs it reads the top activity again instead of using the
                    // argument. If no activity is on top by then, the message is dropped.
                    final Function0 schedule = new Function0() {
                        @Override
                        public Object invoke() {
                            ActivityRecordManager recordManager = ActivityRecordManager.inst();
                            Intrinsics.checkNotNullExpressionValue(recordManager, "ActivityRecordManager.inst()");
                            Activity topActivity = recordManager.getTopActivity();
                            if (topActivity != null) {
                                Activity top = topActivity;
                                DialogRequest request = new WithdrawNotifyDialog(top, curNotifyModel);
                                request.dispatcher.show(request);
                            }
                            return Unit.INSTANCE;
                        }
                    };
                    // defaultCenter is static; the typed null only names its holder
                    TaskCenter defaultCenter = ((TaskCenter.Companion) null).defaultCenter;
                    Intrinsics.checkNotNullExpressionValue(defaultCenter, "TaskCenter.getDefault()");
                    // One task is posted per message in queue order, so three pending messages
                    // lead to three dialog requests.
                    ContextUtils.postTask(defaultCenter, "showWithDrawNotificationDialog", schedule);
                }
            }

            // The messages now belong to the posted tasks, so clearing also blanks the stored copy
            // for the current user.
            this.clear();
            return true;
        } else {
            return false;
        }

    }

    static {
        // Dispatches on the action's hash, and each case confirms the exact string with equals
        // because different strings can share a hash.
        AbsBroadcastReceiver receiver = new AbsBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent, String action) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                Intrinsics.checkNotNullParameter(action, "action");
                switch(action.hashCode()) {
                    case -1428008684:
                        if (action.equals("action_mine_login_account")) {
                            // After a login, the new user's id is picked up so that later saves
                            // and clears go to that user.
                            WithdrawNotifyMgr.currentUserId = AccountManager.getUserInfo().getUserId();
                        }
                        break;
                    case -869750181:
                        if (action.equals("action_mine_logout_account")) {
                            // Pending messages are cleared before the id is reset, so clear still
                            // writes under the id of the user who is logging out.
                            if (WithdrawNotifyMgr.INSTANCE.hasPendingNotifies()) {
                                WithdrawNotifyMgr.INSTANCE.clear();
                            }

                            WithdrawNotifyMgr.currentUserId = "";
                        }
                }

            }
        };
        String[] actions = new String[]{"action_mine_logout_account", "action_mine_login_account"};
        // One receiver handles both account actions.
        receiver.register(actions);
        // callbacks is static; the typed null only names its holder
        ActivityLifecycleRegistry registry = (ActivityLifecycleRegistry)null;
        ActivityLifecycleListener listener = new ActivityLifecycleListener() {
            @Override
            public void onActivityCreated(Activity activity) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResume(Activity activity) {
                // Each resume retries showing pending messages on the resumed activity; the other
                // lifecycle callbacks do nothing.
                WithdrawNotifyMgr.INSTANCE.tryShowNotifyDialog(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }
        };
        registry.callbacks.register(listener);
    }
}
