/*
 * Static display and view helpers built around a shared cache of display metrics (density, dpi,
 * scaled density, width, height). init fills the cache lazily when any field is still negative, or
 * on every call when forced, and the getters and dp/px conversions call init before reading it.
 * init also swaps the cached width and height to match the caller's current orientation. Notch
 * detection ORs a platform probe with several vendor probes, most of them by reflection, and
 * caches the first answer for the process. The remaining methods are null-tolerant helpers for
 * visibility, fade animations, margins, listeners and system UI flags.
 */
package com.bytedance.sdk.gabadn.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.TextView;

import com.bytedance.sdk.gabadn.SdkLogHelper;
import com.bytedance.sdk.gabadn.core.AppContextHolder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UIUtils {

    /**
     * Sentinel side value for updateLayoutMargin that leaves that margin as it is; for example,
     * updateLayoutMargin(v, -3, 10, -3, 0) rewrites only the top and bottom margins.
     */
    private static final int LAYOUT_PARAMS_KEEP_OLD = -3;

    /**
     * -1 means not loaded yet; checkDisplayNull treats any negative field as a reason to reload
     * all five.
     */
    private static float density = -1;
    private static int densityDpi = -1;
    private static float scaledDensity = -1;

    /**
     * Width and height are orientation-adjusted by init, so they may hold the swapped pair of the
     * raw DisplayMetrics values.
     */
    private static int screenWidthPixels = -1;
    private static int screenHeightPixels = -1;
    /**
     * Reassigned on every init call, and filled lazily by getScreenSize when still null.
     */
    private static WindowManager mWindowManager;

    /**
     * Null until the first hasNotchScreen call; after that the cached answer is returned for every
     * activity.
     */
    private static Boolean hasNotchScreen;
    /**
     * An empty string means not computed yet; getScreenResolution keeps retrying until both
     * dimensions are positive.
     */
    private static String screenResolution;

    static {
        // Runs at class load with the application context; if that is null, init returns early and
        // the fields stay -1 until a later call supplies a context.
        init(AppContextHolder.getAppContext());
        screenResolution = "";
    }

    /**
     * 判断显示参数是否尚未初始化
     *
     * @return 未初始化为true，否则false
     */
    private static boolean checkDisplayNull() {
        return density < 0 || densityDpi < 0 || scaledDensity < 0 || screenWidthPixels < 0 || screenHeightPixels < 0;
    }

    public static float getStatusBarHeight() {
        Resources resources = AppContextHolder.getAppContext().getResources();
        // The framework dimension is looked up by name at runtime; an id of 0 means it was not
        // found, so the method returns 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        float statuas_height = 0;
        if (resourceId > 0) {
            statuas_height = resources.getDimensionPixelSize(resourceId);
        }
        return statuas_height;
    }

    /**
     * 获取屏幕密度，每次调用都会重新读取DisplayMetrics
     *
     * @param context context
     * @return density
     */

    public static float getDensity(Context context) {
        // Forces a reload on every call, so the value reflects the current metrics, for example
        // after a configuration change.
        init(context, true);
        return density;
    }

    /**
     * dpin 值
     *
     */
    public static int getDensityDpi(Context context) {
        // Lazy: the cached dpi is returned and is reloaded only while some cached field is still
        // negative.
        init(context);
        return densityDpi;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // Returns the orientation-adjusted height; for a cached 1080x2340 in landscape, init swaps
        // the pair, so this returns 1080.
        init(context);
        return screenHeightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        init(context);
        return screenWidthPixels;
    }

    /**
     * init method
     */

    public static void init(Context context) {
        init(context, false);
    }

    /**
     * Comes from Display.getRealSize rather than from the cached metrics, so it is not affected by
     * init's swap.
     */
    public static int getRealHeight(Context context) {
        return getRealWidthAndHeight(context).second;
    }

    public static int getRealWidth(Context context) {
        return getRealWidthAndHeight(context).first;
    }

    private static final int VIVO_NOTCH = 0x00000020; //是否有刘海

    // OPPO 的刘海屏判断
    private static boolean hasNotchAtOPPO(Context context) {
        // A package-manager system feature check, with no reflection involved.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static boolean isViewVisible(View view) {
        // Only VISIBLE counts; null, INVISIBLE and GONE all give false.
        if(view != null && view.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * 显示状态栏以及底部的button
     *
     * @param activity activity
     */
    public static void showSystemUI(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // Layout flags stay set, but without the hide flags the bars are shown again; clearing
            // the window flags reverses what hideBottomUIMenu adds. Any exception is swallowed.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow()
                    .clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                                | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
        }

    }

    private static Pair<Integer, Integer> getRealWidthAndHeight(Context context) {
        // A null context falls back to the application context.
        context = context == null ? AppContextHolder.getAppContext() : context;
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        return new Pair<>(point.x, point.y);
    }

    /**
     * 获取分辨率
     */
    public static String getScreenResolution(Context context) {
        // Computed once; until both dimensions are positive the string stays empty and is retried
        // on the next call. A 1080x2340 portrait screen gives "1080*2340", and the order depends
        // on the orientation at the first successful call.
        if (TextUtils.isEmpty(screenResolution) && context != null) {
            int screenWidth = getScreenWidth(context);
            int screenHeight = getScreenHeight(context);
            if (screenWidth > 0 && screenHeight > 0) {
                screenResolution = screenWidth + "*" + screenHeight;
            }
        }
        return screenResolution;
    }

    private static boolean hasDisplayCutoutAtSamsung(Context mContext) {
        boolean ret = false;
        try {
            Resources resources = mContext.getResources();
            // Reads a framework string resource by name; a non-empty spec counts as a built-in
            // cutout, and any exception counts as none.
            int resourceId = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            String spec = null;
            if (resourceId > 0) {
                spec = resources.getString(resourceId);
            }
            ret = spec != null && !TextUtils.isEmpty(spec);
        } catch (Exception ignored) {
            ret = false;
        }
        return ret;
    }

    // Huawei 刘海屏判断
    private static boolean hasNotchAtHuawei(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            // Loaded by reflection and invoked as a static method; if the class or method is
            // absent, the exception is swallowed and false is returned.
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
        }
        return ret;
    }

    private static boolean hasNotchAtOnePlus(Context context) {
        String model = Build.MODEL;

        // Matches exact model names or a model prefix, compared case-sensitively against
        // Build.MODEL.
        return model.equals("IN2010") || model.equals("IN2020") || model.equals("KB2000") || model.startsWith("ONEPLUS");

    }

    private static boolean hasNotchAtVivo(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class ftFeature = cl.loadClass("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            // Static reflective call with the class's notch flag constant as its int argument; any
            // failure yields false.
            ret = (boolean) get.invoke(ftFeature, VIVO_NOTCH);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * 全面屏（刘海屏）适配
     */
    public static boolean hasNotchScreen(Activity activity) {
        if (hasNotchScreen == null) {

            // Probes run left to right and stop at the first true; whatever the result, it is
            // stored, so later activities never re-probe.
            hasNotchScreen = isAndroidPHasNotch(activity)
                                     || getInt("ro.miui.notch", activity) == 1 || hasNotchAtHuawei(activity) || hasNotchAtOPPO(
                    activity) || hasNotchAtVivo(activity) || hasNotchAtOnePlus(
                    activity) || hasDisplayCutoutAtSamsung(activity);
        }
        return hasNotchScreen;
    }

    public static void hiddenViewAnimator(final View view) {
        if (view == null) {
            return;
        }
        // Fades alpha from 1 to 0 over 800 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,
                "alpha", 1.0f, 0.0f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After the fade the view is set to GONE and alpha is restored to 1 at once, so a
                // later switch to VISIBLE shows it opaque instead of transparent.
                UIUtils.setViewVisibility(view, View.GONE);
                ObjectAnimator.ofFloat(view,
                        "alpha", 0.0f, 1.0f).setDuration(0L).start();
            }
        });
        animator.setDuration(800L);
        animator.start();
    }

    public static void hideBottomUIMenu(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            // Non-sticky immersive mode: a user swipe brings the bars back and clears the hide
            // flags.
            int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                               | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                               | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                               | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                               | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                               | View.SYSTEM_UI_FLAG_IMMERSIVE;
            // The early return above keeps this from touching the window of a null or finishing
            // activity.
            activity.getWindow().getDecorView().setSystemUiVisibility(flag);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                                  | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                                  | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isAndroidPHasNotch(Activity activity) {
        // DisplayCutout needs API 28. getRootWindowInsets is null until the decor view is
        // attached, and in that case this probe reports false.
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            try {
                View decorView = activity.getWindow().getDecorView();
                WindowInsets windowInsets = decorView != null ? decorView.getRootWindowInsets() : null;
                DisplayCutout displayCutout = windowInsets != null ? windowInsets.getDisplayCutout() : null;

                return displayCutout != null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return false;
    }

    public static void showViewAnimator(final View view) {
        if (view == null) {
            return;
        }
        // Made VISIBLE before the 300 ms fade from 0 to 1, so the fade is actually seen.
        setViewVisibility(view, View.VISIBLE);

        ObjectAnimator animator = ObjectAnimator.ofFloat(view,
                "alpha", 0.0f, 1.0f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animator.setDuration(300L);
        animator.start();
    }

    /**
     * Get Screen Size
     *
     * @return 0:width 1:height, or null if context is null
     */
    public static int[] getScreenSize(Context context) {
        if (context == null) {
            return null;
        }
        // The window manager is taken from the application context; the passed context is used
        // only for the fallback below.
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) AppContextHolder.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        }
        int[] screenSize = new int[2];
        if (mWindowManager != null) {
            final Display display = mWindowManager.getDefaultDisplay();
            final DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            try {
                Point realSize = new Point();
                // The real size, including system bars, is fetched reflectively and overrides the
                // metrics size; if that call fails, the getMetrics values are kept.
                Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
                width = realSize.x;
                height = realSize.y;
            } catch (Exception ignored) {
            }
            screenSize[0] = width;
            screenSize[1] = height;
        }
        // Falls back to resource display metrics when the window manager is null or either
        // dimension is non-positive.
        if (screenSize[0] <= 0 || screenSize[1] <= 0) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenSize[0] = dm.widthPixels;
            screenSize[1] = dm.heightPixels;
        }

        return screenSize;
    }

    public static float dp2px(Context context, float dp) {
        // Rounding adds 0.5 so that an int cast by the caller rounds to nearest; at density 2.75,
        // 10 dp gives 28.0.
        return dp2px(context, dp, true);
    }

    public static void setAlpha(View view, float alpha) {
        if (view == null) {
            return;
        }
        view.setAlpha(alpha);
    }

    public static void setText(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    public static int px2dip(Context context, float px) {
        init(context, true);
        // The density is reloaded, and a non-positive value is treated as 1 so the division stays
        // finite; 100 px at density 2.75 gives 36.36 + 0.5, which truncates to 36.
        float den = getDensity(context);
        den = den <= 0 ? 1 : den;
        return (int) (px / den + 0.5f);
    }

    public static void setViewVisibility(View view, int visibility) {
        if (view == null) {
            return;
        }
        // No-op when the visibility is unchanged or the value is not one of the three View
        // constants.
        if (view.getVisibility() != visibility && visibilityValid(visibility)) {
            view.setVisibility(visibility);
        }
    }

    private static int getInt(String key, Activity activity) {
        int ret = 0;
        // The property is read only when RomUtils.isSupportedRom passes; otherwise, or on any
        // listed reflection failure, the result is 0.
        if (RomUtils.isSupportedRom()) {
            try {
                ClassLoader cl = activity.getClassLoader();
                @SuppressWarnings("rawtypes")
                Class SystemProperties = cl.loadClass("android.os.SystemProperties");
                //参数类型
                Class[] typeArgs = new Class[2];
                typeArgs[0] = String.class;
                typeArgs[1] = int.class;
                // Hidden SystemProperties.getInt(key, default) is called reflectively with default
                // 0, so an unset key also gives 0.
                Method get = SystemProperties.getMethod("getInt", typeArgs);
                //参数
                Object[] valueArgs = new Object[2];
                valueArgs[0] = new String(key);
                valueArgs[1] = new Integer(0);
                ret = (int) get.invoke(SystemProperties, valueArgs);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    public static void init(Context context, boolean force) {
        // A null context falls back to the application context for metrics; if both are null,
        // nothing changes.
        Context checkResult = (context == null) ? AppContextHolder.getAppContext() : context;
        if (checkResult == null) {
            return;
        }
        mWindowManager = (WindowManager) checkResult.getSystemService(Context.WINDOW_SERVICE);

        // Metrics reload only when something is uninitialized or force is set; otherwise the
        // cached values are kept.
        if (checkDisplayNull() || force) {
            DisplayMetrics dm = checkResult.getResources().getDisplayMetrics();
            density = dm.density;
            densityDpi = dm.densityDpi;
            scaledDensity = dm.scaledDensity;
            screenWidthPixels = dm.widthPixels;
            screenHeightPixels = dm.heightPixels;
        }

        // The swap uses only the caller's own context, so a null context skips it. In portrait a
        // cached 2340x1080 becomes 1080x2340, and in landscape the larger value moves to the
        // width.
        if (context != null && context.getResources() != null && context.getResources().getConfiguration() != null) {
            // swap width and height so they match the current orientation
            int orientation = context.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (screenWidthPixels > screenHeightPixels) {
                    int temp = screenWidthPixels;
                    screenWidthPixels = screenHeightPixels;
                    screenHeightPixels = temp;
                }
            } else {
                if (screenWidthPixels < screenHeightPixels) {
                    int temp = screenWidthPixels;
                    screenWidthPixels = screenHeightPixels;
                    screenHeightPixels = temp;
                }
            }
        }
    }

    public static float dp2px(Context context, float dp, boolean round) {
        init(context);
        // init here is lazy, but getDensity then forces a fresh read, so the density is always
        // current.
        return getDensity(context) * dp + (round ? 0.5f : 0);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener, String where) {
        if (view == null) {
            // The where label names the missing view in the log line.
            SdkLogHelper.log("OnclickListener ", where + " is null , can not set OnClickListener !!!");
            return;
        }
        view.setOnClickListener(listener);
    }

    public static void setOnTouchListener(View view, View.OnTouchListener listener, String where) {
        if (view == null) {
            SdkLogHelper.log("OnTouchListener ", where + " is null , can not set OnTouchListener !!!");
            return;
        }
        view.setOnTouchListener(listener);
    }

    public static Pair<Float, Float> getAdaptiveVideoSize(float hostWidth, float hostHeight, float srcVideoWidth, float srcVideoHeight) {
        // Scales the video to fit inside the host while keeping its aspect ratio. For host
        // 1080x1920 and video 1920x1080, the ratios are 1.78 and 0.5625, so the width is pinned at
        // 1080 and the height is 1080/1920*1080 = 607.5. Equal ratios take the height-pinned
        // branch, and zero sizes give Infinity or NaN rather than an exception.
        if (srcVideoWidth / (hostWidth * 1.0f) <= srcVideoHeight / (hostHeight * 1.0f)) {
            float endHeight = hostHeight;
            float endWidth = endHeight / (srcVideoHeight * 1.0f) * srcVideoWidth;
            return new Pair<>(endWidth, endHeight);
        } else {

            float endWidth = hostWidth;
            float endHeight = endWidth / (srcVideoWidth * 1.0f) * srcVideoHeight;
            return new Pair<>(endWidth, endHeight);
        }
    }

    public static void updateLayoutMargin(final View view, int l, int t, int r, int b) {
        if (view == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // Params without margins are left untouched.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            updateMargin(view, (ViewGroup.MarginLayoutParams) layoutParams, l, t, r, b);
        }
    }

    private static void updateMargin(View view, ViewGroup.MarginLayoutParams lp, int l, int t, int r, int b) {
        if (view == null) {
            return;
        }
        // setLayoutParams runs only when some passed value differs from the current margin; the
        // comparison uses the raw arguments, sentinel included.
        if (lp != null && (lp.leftMargin != l
                                   || lp.topMargin != t
                                   || lp.rightMargin != r
                                   || lp.bottomMargin != b
        )) {
            if (l != LAYOUT_PARAMS_KEEP_OLD) {
                lp.leftMargin = l;
            }
            if (t != LAYOUT_PARAMS_KEEP_OLD) {
                lp.topMargin = t;
            }
            if (r != LAYOUT_PARAMS_KEEP_OLD) {
                lp.rightMargin = r;
            }
            if (b != LAYOUT_PARAMS_KEEP_OLD) {
                lp.bottomMargin = b;
            }
            view.setLayoutParams(lp);
        }
    }

    private static boolean visibilityValid(int visibility) {
        // GONE, VISIBLE and INVISIBLE are the only values setViewVisibility will apply.
        return visibility == View.VISIBLE || visibility == View.GONE || visibility == View.INVISIBLE;
    }
}
