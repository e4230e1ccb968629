/*
 * Carries an account-migration token from a link to a confirmation popup and, on confirmation,
 * syncs the account and the bookshelf. handleMigrationUri passes the link's token and name query
 * values to startMigration. startMigration stores them on the shared instance, then opens the
 * migration page for a signed-out user or shows the popup for a signed-in one. The popup's confirm
 * listener sends the stored token to syncUserInfo, then refreshes the profile and reloads and
 * saves the bookshelf. A profile-update broadcast can also show the popup, but only after
 * markProfileReceived ran while pendingProfileUpdate was true.
 */
package com.fenrivel.novel.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;
import com.fenrivel.novel.R;
import com.fenrivel.novel.pages.mine.LoginActivity;
import com.fenrivel.novel.pages.webview.WebViewActivity;
import com.fenrivel.novel.push.AppSdkActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.StringCompanionObject;

import platform.sdk.common.util.NetworkUtils;
import shared.base.tools.utils.TextUtils2;
import shared.novel.app.account.AccountManager;
import shared.novel.app.account.SyncFailureHandler;
import shared.novel.app.account.UriUtils;
import shared.novel.app.account.api.AccountApi;
import shared.novel.app.account.report.MigrationReporter;
import shared.novel.app.library.shelf.data.manager.BookShelfManager;
import shared.novel.app.library.shelf.data.model.BookShelfItem;
import shared.novel.app.profile.ProfileManager;
import app.novel.biz.activity.ActivityRecordManager;
import shared.novel.app.router.PageNavigator;
import lib.novel.base.event.EventParams;
import shared.novel.core.params.EventParamsFactory;
import shared.novel.core.ui.dialog.CommonDialogBuilder;
import platform.novel.base.ui.dialog.LoadingDialog;
import lib.novel.base.log.Logger;
import lib.novel.base.util.ToastUtils;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class UserMigrationManager {

    /**
     * Set by startMigration only when non-empty; showMigrationPopup does nothing while it is
     * empty, and the confirm listener sends it to syncUserInfo.
     */
    public String token;
    /**
     * Name taken from the link, passed as the first format argument of the popup message, beside
     * the signed-in account's name.
     */
    public String userName;
    /**
     * Changed only through setPendingProfileUpdate; markProfileReceived records a received update
     * only while this is true, and the receiver clears it after showing the popup.
     */
    public boolean pendingProfileUpdate;
    public boolean profileUpdateReceived;

    /**
     * Built on first access; SYNCHRONIZED mode makes concurrent first calls from different threads
     * share the single instance made by InstanceFactory.
     */
    public static final Lazy instance$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.instance);

    public static final Companion companion = new Companion(null);

    public final static class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Every caller goes through the lazy delegate, so the constructor, and with it the
         * receiver, runs only once.
         */
        public final UserMigrationManager getManager() {
            return (UserMigrationManager)UserMigrationManager.instance$delegate.getValue();
        }
    }

    public UserMigrationManager() {
        // The anonymous receiver is built for the profile-update action and reaches this manager
        // through UserMigrationManager.this.
        new AbsBroadcastReceiver("action_user_profile_update") {

            @Override
            public void onReceive(Context context, Intent intent, String action) {
                // Acts only when markProfileReceived ran while a profile update was pending. Both
                // flags are cleared before the popup is shown, so neither a repeated broadcast nor a
                // later sign-in opens a second popup.
                if (Intrinsics.areEqual(action, "action_user_profile_update") && isProfileUpdateReceived()) {
                    setProfileUpdateReceived(false);
                    setPendingProfileUpdate(false);
                    // Picks the popup's host. A current WebViewActivity with a LoginActivity on
                    // top uses the activity at position 2. Any other current WebViewActivity or
                    // LoginActivity defers to the top activity, and any other current activity
                    // hosts the popup itself.
                    Activity activity = ActivityRecordManager.inst().getCurrentActivity();
                    if (activity instanceof WebViewActivity) {
                        if (ActivityRecordManager.inst().getTopActivity() instanceof LoginActivity) {
                            showMigrationPopupFor(UserMigrationManager.this, ActivityRecordManager.inst().getActivity(2));
                        } else {
                            showMigrationPopupFor(UserMigrationManager.this, ActivityRecordManager.inst().getTopActivity());
                        }
                    } else if (activity instanceof LoginActivity) {
                        showMigrationPopupFor(UserMigrationManager.this, ActivityRecordManager.inst().getTopActivity());
                    } else {
                        showMigrationPopupFor(UserMigrationManager.this, ActivityRecordManager.inst().getCurrentActivity());
                    }
                }

            }
        };
    }

    /**
     * Constructor used by InstanceFactory; the marker is ignored and the no-argument constructor
     * does the work.
     */
    public UserMigrationManager(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Without a pending update this call is ignored. For example, with pendingProfileUpdate false,
     * profileUpdateReceived stays false and a later broadcast shows nothing.
     */
    public final void markProfileReceived() {
        if (this.pendingProfileUpdate) {
            this.profileUpdateReceived = true;
        }
    }

    /**
     * These static helpers let the nested listener classes reach this manager's token and methods
     * through the manager they hold.
     */
    public static final String getToken(UserMigrationManager manager) {
        return manager.token;
    }

    public static final void syncBookShelfOf(UserMigrationManager manager) {
        manager.syncAndLoadBookShelf();
    }

    public static final Lazy getInstanceDelegate() {
        return instance$delegate;
    }

    public static final void showMigrationPopupFor(UserMigrationManager manager, Activity activity) {
        manager.showMigrationPopup(activity);
    }

    public final void showMigrationPopup(Activity activity) {
        // Returns without showing or reporting anything when no token is stored or there is no
        // activity to host the dialog.
        if (!TextUtils2.isEmpty(this.token) && activity != null) {
            // The holder starts empty because both button listeners are built before the dialog
            // exists; they read the dialog from it at click time, after create() has filled it.
            Ref.ObjectRef dialogRef = new Ref.ObjectRef();
            dialogRef.element = null;
            CommonDialogBuilder dialogBuilder = new CommonDialogBuilder(activity);
            StringCompanionObject unit = StringCompanionObject.INSTANCE;
            String format = activity.getString(R.string.active_tou_confirm_popup);
            String message = String.format(format, Arrays.copyOf(new Object[]{this.userName, AccountManager.Companion.getInstance().getUserName()}, 2));
            dialogBuilder.setMessage(message);
            // Neither the back key nor an outside touch closes the popup, so it ends only through
            // one of the two buttons, each of which reports its click.
            dialogBuilder.setCancelable(false);
            dialogBuilder.setCanceledOnTouchOutside(false);
            dialogBuilder.setNegativeButton(activity.getString(R.string.cancel), new CancelClickListener(dialogRef));
            // The same activity is passed twice: one copy builds the loading dialog and the other
            // is used for the network check.
            dialogBuilder.setPositiveButton(activity.getString(R.string.confirm), new ConfirmClickListener(activity, dialogRef, this, activity));
            dialogRef.element = dialogBuilder.create();
            ((Dialog) dialogRef.element).show();

            MigrationReporter.INSTANCE.reportPopupShow();
        }

    }

    /**
     * If the link's token value is empty, startMigration keeps the earlier token and name and
     * shows nothing.
     */
    public final void handleMigrationUri(Uri targetUrl) {
        Map<String, String> uriParams = UriUtils.INSTANCE.getQueryParams(targetUrl);
        this.startMigration(uriParams.get("token"), uriParams.get("name"));
    }

    public final void startMigration(String token, String userName) {
        if (!TextUtils2.isEmpty(token)) {
            // Token and name are stored before any UI opens, so the popup shown now or later from
            // the broadcast uses them.
            this.token = token;
            this.userName = userName;
            Activity activity = ActivityRecordManager.inst().getCurrentActivity();
            // An AppSdkActivity as the current activity is replaced by the top activity, which
            // then hosts the page or popup.
            if (activity instanceof AppSdkActivity) {
                activity = ActivityRecordManager.inst().getTopActivity();
            }

            // Signed-out users are sent to the migration page first; signed-in users get the
            // confirmation popup straight away.
            if (!AccountManager.Companion.getInstance().isLoggedIn()) {
                openMigrationPage(activity);
            } else {
                showMigrationPopup(activity);
            }
        }
    }

    public final void openMigrationPage(Activity activity) {
        // Reuses the activity's event parameters when it has any, otherwise starts from an empty
        // set, then adds the two migration flags.
        EventParams params = EventParamsFactory.get(activity);
        if (params == null) {
            params = new EventParams();
        }

        params.put("need_close", "1");
        params.put("open_from_migration", Boolean.valueOf(true));
        // Navigation needs an activity; with a null activity nothing opens.
        if (activity != null) {
            PageNavigator.INSTANCE.open(activity, params);
        }

    }

    /**
     * Runs after a successful sync: requests the user profile, refreshes ProfileManager, and loads
     * the bookshelf, saving it on success and logging on failure.
     */
    public final void syncAndLoadBookShelf() {
        // mask 1: the boolean argument falls back to its default value
        AccountManager.getUserProfile$default(AccountManager.Companion.getInstance(), false, 1, null);
        ProfileManager.Companion.getInstance().refresh();
        // No scheduler is set here, so the threading is whatever the stream returned by
        // loadBookShelf uses.
        BookShelfManager.Companion.getInstance().loadBookShelf().subscribe(BookShelfSyncConsumer.instance, SyncErrorLogger.instance);
    }

    public final boolean isProfileUpdateReceived() {
        return this.profileUpdateReceived;
    }

    public final void setProfileUpdateReceived(boolean profileUpdateReceived) {
        this.profileUpdateReceived = profileUpdateReceived;
    }

    public final void setPendingProfileUpdate(boolean pendingProfileUpdate) {
        this.pendingProfileUpdate = pendingProfileUpdate;
    }


    /**
     * Handles the popup's confirm button: checks the network, then starts the token sync behind a
     * loading dialog.
     */
    public static final class ConfirmClickListener implements View.OnClickListener {
        public final Activity activity;
        public final Ref.ObjectRef dialogRef;
        public final UserMigrationManager manager;
        public final Activity hostActivity;

        @Override
        public final void onClick(View view) {
            ClickAgent.onClick(view);
            // Without a network only a toast is shown; the popup stays open so the user can press
            // confirm again.
            if (!NetworkUtils.isNetworkAvailable(hostActivity)) {
                ToastUtils.show(R.string.network_error);
            } else {
                final LoadingDialog loadingDialog = new LoadingDialog(this.activity);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                // The request runs on the io scheduler and its result is handled on the main
                // thread. doFinally closes the loading dialog after success or failure, and errors
                // go to SyncFailureHandler.
                AccountApi.Companion.getInstance().syncUserInfo(UserMigrationManager.getToken(manager))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new DismissDialogAction(loadingDialog))
                        .subscribe(new Action() {
                            @Override
                            public final void run() {
                                UserMigrationManager.syncBookShelfOf(manager);
                                ToastUtils.show(R.string.account_reactivate_success_toast);
                                MigrationReporter.INSTANCE.reportMigrationSuccess();
                                Logger.info("UserMigrationManager", "sync user info success", new Object[0]);
                            }
                        }, SyncFailureHandler.INSTANCE);
                // The popup closes right after subscribing, without waiting for the result; the
                // loading dialog stays up until the request ends.
                Dialog dialog = (Dialog)this.dialogRef.element;
                if (dialog != null) {
                    dialog.dismiss();
                }

                MigrationReporter.INSTANCE.reportConfirmClick();
            }

        }

        public ConfirmClickListener(Activity activity, Ref.ObjectRef dialogRef, UserMigrationManager manager, Activity hostActivity) {
            this.activity = activity;
            this.dialogRef = dialogRef;
            this.manager = manager;
            this.hostActivity = hostActivity;
        }

    }

    /**
     * Used in doFinally, so the loading dialog is closed whether the sync completes or fails.
     */
    public static final class DismissDialogAction implements Action {
        public final LoadingDialog loadingDialog;

        @Override
        public final void run() {
            this.loadingDialog.dismiss();
        }

        public DismissDialogAction(LoadingDialog loadingDialog) {
            this.loadingDialog = loadingDialog;
        }

    }


    /**
     * Closes the popup and reports the click; the stored token is kept, so a later broadcast or
     * startMigration can show the popup again.
     */
    public static final class CancelClickListener implements View.OnClickListener {
        public final Ref.ObjectRef dialogRef;

        @Override
        public final void onClick(View view) {
            ClickAgent.onClick(view);
            Dialog dialog = (Dialog) this.dialogRef.element;
            if (dialog != null) {
                dialog.dismiss();
            }

            MigrationReporter.INSTANCE.reportCancelClick();
        }

        public CancelClickListener(Ref.ObjectRef dialogRef) {
            this.dialogRef = dialogRef;
        }

    }

    /**
     * Saves the bookshelf list emitted by loadBookShelf. The Object overload casts each value to a
     * List, so any other value type fails with a ClassCastException.
     */
    public static final class BookShelfSyncConsumer<T> implements Consumer {
        public static final UserMigrationManager.BookShelfSyncConsumer instance = new UserMigrationManager.BookShelfSyncConsumer();

        public final void accept(List<BookShelfItem> items) {
            BookShelfManager bookShelfManager = BookShelfManager.Companion.getInstance();
            bookShelfManager.saveBookShelf(items);
        }

        @Override
        public void accept(Object value) {
            accept((List) value);
        }

    }

    /**
     * Supplies the lazy delegate with its one instance; invoke builds a manager through the marker
     * constructor.
     */
    public static final class InstanceFactory extends Lambda<UserMigrationManager> implements Function0<UserMigrationManager> {
        public static final InstanceFactory instance;

        @Override
        public final UserMigrationManager invoke() {
            return new UserMigrationManager((DefaultConstructorMarker)null);
        }

        public InstanceFactory() {
            super(0);
        }

        static {
            InstanceFactory factory = new InstanceFactory();
            instance = factory;
        }
    }

    /**
     * Only logs the error's message; the failure is neither retried nor shown to the user.
     */
    public static final class SyncErrorLogger<T> implements Consumer<Throwable> {
        public static final UserMigrationManager.SyncErrorLogger instance = new UserMigrationManager.SyncErrorLogger();

        @Override
        public final void accept(Throwable e) {
            Logger.error("UserMigrationManager", "syncAndLoadBookShelf failed: " + e.getMessage(), new Object[0]);
        }
    }
}
