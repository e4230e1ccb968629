/*
 * Extends TTWebView with app-specific behaviour. It appends the app name and version to the user
 * agent, building that string once per process. It relays back press, close and hide-loading calls
 * to listeners set by the host, and infers keyboard show and hide in onLayout from changes in the
 * bottom coordinate. On attach it registers an app foreground/background listener and, when the
 * application context is an Application, activity callbacks filtered to its own activity; each
 * turns an event into a JS bridge event sent to this view. release() undoes the registrations and
 * destroys the view.
 */
package com.fenrivel.novel.pages.webview;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper;
import com.bytedance.ttwebview.TTWebView;

import platform.common.base.app.AppInfoProvider;
import platform.common.base.app.AppLifecycleMonitor;
import platform.common.base.util.ContextUtils;
import platform.common.base.util.LogWrapper;
import platform.common.base.util.Logger;
import platform.common.base.util.lifecycle.SimpleActivityLifecycleCallbacks;

import shared.app.novel.hybrid.pia.PiaLifeCycleHelper;
import shared.sdk.seclink.strategy.api.SecLinkStrategy;

import java.util.HashMap;
import java.util.Map;

public class ReadingWebView extends TTWebView {
    /**
     * Non-null only between registerLifecycleListeners, when the application context is an
     * Application, and release.
     */
    public Application.ActivityLifecycleCallbacks activityLifecycleCallbacks;
    /**
     * Doubles as the registered flag: registerLifecycleListeners returns early while it is
     * non-null, so repeated attaches add one listener only.
     */
    public AppLifecycleMonitor.Listener foregroundListener;
    public interface HideNativeLoadingListener {
        void onHideNativeLoading();
    }

    public interface BackPressListener {
        boolean onBackPress();
    }

    public interface KeyboardChangeListener {
        void onKeyboardShown(int keyboardHeight);
        void onKeyboardHidden();
    }

    public interface CloseEventListener {
        void onClose();
    }

    public interface CloseDialogEventListener {
        void onCloseDialog();
    }

    public static final Logger LOG = new Logger("ReadingWebView");

    public HideNativeLoadingListener hideNativeLoadingListener;
    public BackPressListener backPressListener;
    public KeyboardChangeListener keyboardChangeListener;
    public CloseEventListener closeListener;
    public CloseDialogEventListener closeDialogListener;
    public SecLinkStrategy secLinkStrategy;
    public PiaLifeCycleHelper piaLifeCycleHelper;
    private final Map<String, Object> cacheObjects = new HashMap<>();

    private final Map<String, Object> cacheJSObjects = new HashMap<>();
    /**
     * Keyboard detection state: whether a baseline exists, the largest bottom coordinate seen so
     * far, and whether a show has been reported without a matching hide.
     */
    public boolean keyboardInitialized = false;
    public int lastViewHeight = 0;
    public boolean keyboardShown = false;
    /**
     * Shared by all instances and filled once per process by a(); later views reuse it instead of
     * rebuilding it from their own settings.
     */
    public static String userAgent = null;

    public ReadingWebView(Context context) {
        super(context);
    }

    public ReadingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadingWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void a() {
        super.a();
        WebSettings settings = getSettings();
        // Fast path without locking once any instance has built the shared agent.
        if (!TextUtils.isEmpty(userAgent)) {
            settings.setUserAgentString(userAgent);
            return;
        }
        // Checked again under the class lock so two views racing here build the string only once;
        // the first view's default agent becomes the base for all. With default agent D, app name
        // N and version V the result is "D N/V".
        synchronized (ReadingWebView.class) {
            if (TextUtils.isEmpty(userAgent)) {
                userAgent = settings.getUserAgentString() + " " +
                        AppInfoProvider.from(getContext()).getAppName() + "/" + AppInfoProvider.from(getContext()).getVersion();
            }
        }
        settings.setUserAgentString(userAgent);
    }

    public void setHideNativeLoadingListener(HideNativeLoadingListener listener) {
        this.hideNativeLoadingListener = listener;
    }

    public void setOnBackPressListener(BackPressListener listener) {
        this.backPressListener = listener;
    }

    public void setOnCloseEventListener(CloseEventListener listener) {
        this.closeListener = listener;
    }

    public void setOnCloseDialogEventListener(CloseDialogEventListener listener) {
        this.closeDialogListener = listener;
    }

    public void setSecLinkStrategy(SecLinkStrategy strategy) {
        this.secLinkStrategy = strategy;
    }

    public void setPiaLifeCircleHelper(PiaLifeCycleHelper helper) {
        this.piaLifeCycleHelper = helper;
    }

    /** Drops the lifecycle listeners and the page; the view is not used after this. */
    public void release() {
        if (foregroundListener != null) {
            AppLifecycleMonitor.getInstance().removeListener(foregroundListener);
            foregroundListener = null;
        }
        // Only unregisters when the application context is an Application, the same condition
        // under which the callbacks were registered.
        if (activityLifecycleCallbacks != null && getContext().getApplicationContext() instanceof Application) {
            ((Application) getContext().getApplicationContext()).unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
            activityLifecycleCallbacks = null;
        }
        closeListener = null;
        closeDialogListener = null;
        keyboardChangeListener = null;
        // Destroyed last, after the listeners are gone, so no lifecycle callback sends a JS event
        // to a destroyed view.
        destroy();
    }

    public void hideNativeLoading() {
        if (hideNativeLoadingListener != null) {
            hideNativeLoadingListener.onHideNativeLoading();
        }
    }

    public boolean onBackPress() {
        // False when no listener is set, leaving back handling to the caller; otherwise the
        // listener's answer.
        return backPressListener != null && backPressListener.onBackPress();
    }

    public void fireCloseEvent() {
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    public void setOnKeyboardChangeListener(final KeyboardChangeListener listener) {
        this.keyboardChangeListener = listener;
    }

    /** The keyboard listener form of the reward pages: the keyboard opened (with its height) or closed. */
    public interface OnKeyboardChangeListener {
        void onKeyboardOpen(int keyboardHeight);

        void onKeyboardClose();
    }

    public void setOnKeyboardChangeListener(final OnKeyboardChangeListener listener) {
        // A null argument clears the listener instead of wrapping null, which would fail on the
        // first keyboard event; otherwise each event is translated to the open/close form.
        setOnKeyboardChangeListener(listener == null ? null : new KeyboardChangeListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                listener.onKeyboardOpen(keyboardHeight);
            }

            @Override
            public void onKeyboardHidden() {
                listener.onKeyboardClose();
            }
        });
    }

    public static Logger getLogger() {
        return LOG;
    }

    public final void registerLifecycleListeners() {
        // A second call, for example from a re-attach, returns here without adding listeners
        // again.
        if (foregroundListener != null) {
            return;
        }
        foregroundListener = new AppLifecycleMonitor.Listener() {
            @Override
            public void onEnterForeground() {
                // Skips the event when ContextUtils finds no activity for this view's context.
                if (ContextUtils.getActivity(getContext()) == null) {
                    return;
                }
                // Each send is preceded by registering the event name with the protected level,
                // and targets this view only.
                JsBridgeManager.INSTANCE.registerJsEvent("enterForeground", "protected");
                JsbridgeEventHelper.INSTANCE.sendEvent("enterForeground", null, ReadingWebView.this);
                getLogger().info("onEnterForeground，url = %s", getUrl());
            }

            @Override
            public void onEnterBackground() {
                if (ContextUtils.getActivity(getContext()) == null) {
                    return;
                }
                JsBridgeManager jsBridgeManager = JsBridgeManager.INSTANCE;
                jsBridgeManager.registerJsEvent("enterBackground", "protected");

                JsbridgeEventHelper.INSTANCE.sendEvent("enterBackground", null, ReadingWebView.this);
                getLogger().info("onEnterBackground，url = %s", getUrl());
            }
        };
        AppLifecycleMonitor.getInstance().addListener(foregroundListener);

        Context appContext = getContext().getApplicationContext();
        if (appContext instanceof Application) {
            activityLifecycleCallbacks = new SimpleActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity activity) {
                    super.onActivityResumed(activity);
                    // Activity callbacks fire for every activity in the app, so only the one
                    // hosting this view produces onPageVisible or onPageInvisible.
                    if (ContextUtils.getActivity(getContext()) != activity) {
                        return;
                    }
                    getLogger().info("onActivityResumed，url = %s", getUrl());
                    JsBridgeManager.INSTANCE.registerJsEvent("onPageVisible", "protected");
                    JsbridgeEventHelper.INSTANCE.sendEvent("onPageVisible", null, ReadingWebView.this);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    super.onActivityPaused(activity);
                    if (ContextUtils.getActivity(getContext()) != activity) {
                        return;
                    }
                    getLogger().info("onActivityPaused，url = %s", getUrl());
                    JsBridgeManager.INSTANCE.registerJsEvent("onPageInvisible", "protected");
                    JsbridgeEventHelper.INSTANCE.sendEvent("onPageInvisible", null, ReadingWebView.this);
                }
            };
            ((Application) appContext).registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach but is guarded, so moving the view between windows keeps one set of
        // listeners.
        registerLifecycleListeners();
    }

    @Override
    public void onDetachedFromWindow() {
        // Listeners stay registered after detach; only release removes them.
        super.onDetachedFromWindow();
    }

    /**
     * 根据布局高度变化检测键盘弹起与收起
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        LogWrapper.info(TTWebView.b, "onLayout changed:" + changed + ",l:" + l + " t:" + t + " r:" + r + " b:" + b);
        // 记录最大高度，高度减少超过 200px 视为键盘弹起
        if (!keyboardInitialized) {
            // The first layout only sets the baseline, so a view first laid out with the keyboard
            // already open takes that smaller bottom as its maximum.
            keyboardInitialized = true;
            lastViewHeight = b;
        } else {
            lastViewHeight = Math.max(lastViewHeight, b);
        }

        // Worked example: baseline 1920, then b = 1100 gives 1920 - 1100 = 820 > 200, so
        // onKeyboardShown(820) fires; a drop of 150 fires nothing. This branch runs on every
        // layout while the drop exceeds 200, so the listener can be told more than once.
        if (keyboardInitialized && (lastViewHeight - b) > 200) {
            if (keyboardChangeListener != null) {
                keyboardChangeListener.onKeyboardShown(lastViewHeight - b);
            }
            keyboardShown = true;
            LogWrapper.debug(TTWebView.b, "onKeyboardShow:" +
                    (lastViewHeight - b));
        }

        // Hide needs the bottom back exactly at the maximum: with baseline 1920, b = 1800 after a
        // show reports neither show nor hide, and keyboardShown stays true.
        if (keyboardInitialized && keyboardShown && lastViewHeight == b) {
            // 键盘消失
            if (keyboardChangeListener != null) {
                keyboardChangeListener.onKeyboardHidden();
            }
            keyboardShown = false;
            LogWrapper.debug(TTWebView.b, "onKeyboardShow:" +
                    (lastViewHeight - b));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
