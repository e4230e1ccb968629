/*
 * Builds a chain of in-app pop-up dialogs entirely in code: an optional update prompt, a donation
 * screen and a main credits screen, plus the image, font, animation and preference code they rely
 * on. LantaRio is the entry point. It may schedule a delayed reminder toast, starts a background
 * update check when the last one is at least a day old, and posts the donation dialog, which leads
 * on to the main dialog. Worker threads from one shared pool fetch the update JSON and decode
 * asset bitmaps, then hand results back through a single main-thread Handler. Shared static state
 * includes a weak reference to the current dialog, a weak-valued bitmap cache, a font cache and a
 * set of running animation runnables, which cleanup tears down.
 */
package com.LantaRio;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * Every field and method is static, so all callers in a process share one handler, one worker
 * pool, the caches and the current-dialog slot.
 */
public class DialogStyle {
    
    // ==================== CONSTANTS ====================
    private static class Constants {
        // Configuration
        static final String PREFS_NAME = "RudiDialogPrefs";
        /**
         * All keys live in the PREFS_NAME preferences file. KEY_DONT_SHOW_AGAIN and
         * KEY_LAST_SHOW_TIME together gate the main dialog. The update keys record which version
         * was already offered. The donation keys drive the weekly toast and the donation dialog
         * opt-out.
         */
        static final String KEY_LAST_SHOW_TIME = "last_show_time";
        static final String KEY_DONT_SHOW_AGAIN = "dont_show_again";
        static final String KEY_UPDATE_AVAILABLE = "update_available";
        static final String KEY_LAST_UPDATE_CHECK = "last_update_check";
        static final String KEY_UPDATE_URL = "update_url";
        static final String KEY_PENDING_UPDATE_VERSION = "pending_update_version";
        static final String KEY_LAST_DONATION_REMINDER = "last_donation_reminder";
        static final String KEY_DONATION_DONT_SHOW = "donation_dont_show";
        static final String KEY_THEME_MODE = "theme_mode";
        
        // Theme modes
        static final int THEME_MODE_AUTO = 0;
        /**
         * Stored under KEY_THEME_MODE and read by isDarkMode. Any stored value other than LIGHT or
         * DARK falls into the same branch as AUTO and follows the system night mode.
         */
        static final int THEME_MODE_LIGHT = 1;
        static final int THEME_MODE_DARK = 2;
        
        // Channel ID untuk notifikasi
        static final String CHANNEL_ID = "rudi_update_channel";
        static final String CHANNEL_NAME = "Update Notifications";
        /**
         * A fixed id, so posting a newer update notification replaces the earlier one instead of
         * adding a second.
         */
        static final int UPDATE_NOTIFICATION_ID = 1001;
        
        // URLs
        static final String UPDATE_PASTEBIN_URL = "https://updates.example/raw/update.json";
        static final String TELEGRAM_URL = "https://telegram.example/rudichannel";
        static final String YOUTUBE_URL = "https://youtube.example/@rudichannel";
        static final String RATING_URL = "https://telegram.example/rudichannel";
        static final String PAYPAL_URL = "https://paypal.example/rudipay";
        static final String DANA_URL = "https://dana.example/pay/rudipay";
        
        // Interval cek update (1 hari)
        static final long UPDATE_CHECK_INTERVAL = 24 * 60 * 60 * 1000;
        
        // Interval reminder donasi (1 minggu)
        static final long DONATION_REMINDER_INTERVAL = 7 * 24 * 60 * 60 * 1000;
        
        // Asset paths
        static final String ASSET_DIALOG_BACKGROUND = "dialog_bg.png";
        static final String ASSET_LOGO1 = "logo.png";
        static final String ASSET_TELEGRAM = "telegram.png";
        static final String ASSET_YOUTUBE = "youtube.png";
        static final String ASSET_RATING = "rating.png";
        static final String ASSET_PAYPAL = "paypal.png";
        static final String ASSET_DANA = "dana.png";
        static final String ASSET_ABOUT = "about.png";
        static final String ASSET_UPDATE = "update.png";
        static final String ASSET_COPY = "copy.png";
        
        // Font path
        static final String FONT_PATH = "fonts/RudiSantoso.ttf";
        
        // Dimensions (dp)
        static final int DIALOG_CORNER_RADIUS_DP = 28;
        /**
         * These are dp values, converted with dpToPx where used. For example ICON_SIZE_DP 50 at a
         * density of 2.0 becomes 100 px.
         */
        static final int ICON_SIZE_DP = 50;
        static final int LOGO_SIZE_DP = 56;
        static final int BUTTON_HEIGHT_DP = 52;
        static final int BUTTON_CORNER_RADIUS_DP = 14;
        static final int ITEM_PADDING_DP = 20;
        static final int SEPARATOR_HEIGHT_DP = 1;
        static final int PADDING_DP = 28;
        
        // Text sizes (sp)
        static final int TITLE_SIZE_SP = 17;
        static final int SUBTITLE_SIZE_SP = 14;
        static final int BUTTON_TEXT_SIZE_SP = 14;
        static final int OPTION_TEXT_SIZE_SP = 13;
        static final int DESCRIPTION_SIZE_SP = 15;
        
        // Animations
        static final long COLOR_ANIMATION_DURATION = 2000L;
        /**
         * MOVE_ANIMATION_DURATION is halved into the 1500 ms repost delay of the subtitle slide,
         * which matches that slide's 1500 ms tween. COLOR_ANIMATION_DURATION is the pause between
         * title colour steps. ANIMATION_DURATION_MS is the dialog entrance length.
         */
        static final long MOVE_ANIMATION_DURATION = 3000L;
        static final int ANIMATION_DURATION_MS = 450;
        
        // Alpha values
        static final float DIALOG_BACKGROUND_ALPHA = 0.85f;
        
        // Sizing ratios
        static final float DIALOG_WIDTH_RATIO = 0.50f;
        
        // Colors - Gradient
        static final int COLOR_GRADIENT_START = Color.parseColor("#FF375F"); 
        /**
         * The three stops form the left-to-right gradient of primary buttons. The start colour is
         * also the main dialog's title colour and logo accent.
         */
        static final int COLOR_GRADIENT_MID = Color.parseColor("#007AFF");   
        static final int COLOR_GRADIENT_END = Color.parseColor("#00D4AA");    
        
        // Default values
        static final int DEFAULT_COLOR = -1;

        // Credits
        static final String CREDIT_TEXT = "Mod by Rudi Santoso - telegram.example/rudichannel - youtube.example/@rudichannel";
        
        // Thread pool
        static final int THREAD_POOL_SIZE = 2;
        /**
         * Used by getThreadPool as the core thread count and the queue capacity. The maximum
         * thread count is twice the core count.
         */
        static final int THREAD_QUEUE_SIZE = 50;
        
        // Cache
        static final int MAX_CACHE_SIZE = 10;
        /**
         * manageCacheSize only evicts keys that carry one of these prefixes. Logo keys also append
         * the asset name and the dark-mode flag, and icon keys append the asset name.
         */
        static final String CACHE_KEY_LOGO = "cached_logo_";
        static final String CACHE_KEY_ICON = "cached_icon_";
        
        /**
         * The private constructor keeps this holder of constants from being instantiated.
         */
        private Constants() {}
    }
    
    // ==================== PRIVATE VARIABLES ====================
    private static volatile WeakReference<Dialog> currentDialogRef = null;
    /**
     * Both fields are volatile so that double-checked locking in getMainHandler and getThreadPool
     * publishes a fully built object to other threads.
     */
    private static volatile Handler mainHandler = null;
    private static volatile ExecutorService threadPool = null;
    /**
     * lock guards lazy creation of the handler and the pool, and the pool shutdown in cleanup.
     * dialogLock serialises access to the current-dialog slot in dismissCurrentDialog and cleanup.
     */
    private static final Object lock = new Object();
    /**
     * cleanup takes dialogLock and then calls dismissCurrentDialog, which takes it again. This
     * works because Java monitors are reentrant.
     */
    private static final Object dialogLock = new Object();
    
    // Track active animations
    private static final Set<WeakReference<Runnable>> activeRunnables = Collections.synchronizedSet(new HashSet<>());
    
    // Memory cache
    private static final Map<String, WeakReference<Bitmap>> imageCache = new ConcurrentHashMap<>();
    /**
     * Image cache values are weak, so a bitmap can be collected once no view holds it. The entry
     * then reads as null and the bitmap is reloaded. fontCache keeps strong Typeface references
     * keyed by asset path.
     */
    private static final Map<String, Typeface> fontCache = new ConcurrentHashMap<>();
    
    // ==================== PRIVATE HELPER METHODS ====================
    
    // Unwraps the context until an Activity is found, otherwise returns it unchanged
    private static Context getContext(Context context) {
        Context current = context;
        // The loop stops at the first context that is not a wrapper. In that case the original
        // argument is returned, not the unwrapped base, so an Application or Service context comes
        // back unchanged and null stays null.
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return context;
    }
    
    /**
     * Posts the work to the main thread, so it can be called from any thread. The current-dialog
     * slot is cleared only when this dialog is the tracked one, so closing a secondary dialog
     * keeps the tracked one.
     */
    private static void dismissDialog(Dialog dialog) {
        if (dialog == null) return;
        getMainHandler().post(() -> {
            dismissDialogInternal(dialog);
            if (dialog == getCurrentDialog()) {
                setCurrentDialog(null);
            }
        });
    }
    
    /**
     * Any exception thrown by dismiss is swallowed, and a dialog that is not showing is left
     * alone.
     */
    private static void dismissDialogInternal(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {}
        }
    }
    
    /**
     * Runs on the calling thread under dialogLock. It dismisses the tracked dialog if it is
     * showing, and always clears the slot when one was tracked.
     */
    public static void dismissCurrentDialog() {
        synchronized (dialogLock) {
            Dialog dialog = getCurrentDialog();
            if (dialog != null) {
                if (dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception ignored) {}
                }
                setCurrentDialog(null);
            }
        }
    }
    
    /**
     * INTERNET is checked before anything else, so isNetworkAvailable returns false without
     * querying ConnectivityManager when the permission is absent.
     */
    private static boolean hasInternetPermission(Context context) {
        if (context == null) return false;
        return context.checkCallingOrSelfPermission(android.Manifest.permission.INTERNET) == 
               android.content.pm.PackageManager.PERMISSION_GRANTED;
    }
    
    private static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
    
    /**
     * Double-checked locking: the unsynchronised first test keeps later calls lock-free, and the
     * second test under lock stops two threads from each creating a Handler.
     */
    private static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }
    
    private static ExecutorService getThreadPool() {
        if (threadPool == null) {
            synchronized (lock) {
                if (threadPool == null) {
                    // With a bounded queue, threads beyond the two core ones are created only when
                    // all 50 queue slots are full, up to four in total. Idle extra threads end
                    // after 60 s. When four threads are busy and the queue is full,
                    // DiscardOldestPolicy drops the oldest queued task and retries the new one.
                    threadPool = new ThreadPoolExecutor(
                        Constants.THREAD_POOL_SIZE,
                        Constants.THREAD_POOL_SIZE * 2,
                        60L,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(Constants.THREAD_QUEUE_SIZE),
                        new ThreadFactory() {
                            // The counter gives each new thread an increasing suffix: 0, 1, 2 and
                            // so on.
                            private int count = 0;
                            @Override
                            public Thread newThread(Runnable r) {
                                Thread thread = new Thread(r, "Rudi-Worker-" + (count++));
                                thread.setPriority(Thread.NORM_PRIORITY - 1);
                                // Daemon threads do not keep the process's JVM alive, and slightly
                                // lowered priority favours the UI thread.
                                thread.setDaemon(true);
                                return thread;
                            }
                        },
                        new ThreadPoolExecutor.DiscardOldestPolicy()
                    );
                }
            }
        }
        return threadPool;
    }
    
    /**
     * Returns null both when nothing has been tracked yet and when the tracked dialog has been
     * garbage-collected.
     */
    private static Dialog getCurrentDialog() {
        return currentDialogRef != null ? currentDialogRef.get() : null;
    }
    
    /**
     * Always wraps the argument, even null, so currentDialogRef stays non-null once first set.
     * getCurrentDialog treats an empty reference the same as none.
     */
    private static void setCurrentDialog(Dialog dialog) {
        currentDialogRef = new WeakReference<>(dialog);
    }
    
    /**
     * Prefers the dialog_bg.png asset drawn with rounded corners at 85% opacity: 255 × 0.85 =
     * 216.75, cast to 216. When that asset is missing or cannot be decoded, it uses a plain white
     * rounded rectangle with the same radius.
     */
    private static void setDialogBackground(View view, Context context, int cornerRadiusPx) {
        Drawable assetBackground = loadBackgroundFromAsset(context, Constants.ASSET_DIALOG_BACKGROUND, cornerRadiusPx);
        if (assetBackground != null) {
            assetBackground.setAlpha((int) (255 * Constants.DIALOG_BACKGROUND_ALPHA));
            view.setBackground(assetBackground);
            return;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setCornerRadius(cornerRadiusPx);
        view.setBackground(gradientDrawable);
    }

    /**
     * Decodes synchronously on the calling thread, which is the main thread for every dialog here.
     * Returns null when loadAsset fails, so the caller can fall back.
     */
    private static Drawable loadBackgroundFromAsset(Context context, String assetName, int cornerRadiusPx) {
        Bitmap bitmap = loadAsset(context, assetName);
        if (bitmap == null) return null;
        return new RoundedBitmapDrawable(context.getResources(), bitmap, cornerRadiusPx);
    }

    /**
     * Primary buttons get the three-stop gradient, with black text in dark mode and white
     * otherwise. Secondary buttons get a white fill, a 1 px border (not dp) whose colour depends
     * on the mode, and black text. Both use the cached font and keep their text in its given case.
     */
    private static Button createButton(Context context, String text, boolean isPrimary, ThemeColors colors) {
        Button button = new Button(context);
        button.setText(text);
        button.setAllCaps(false);
        button.setTextSize(Constants.BUTTON_TEXT_SIZE_SP);
        button.setTypeface(getFont(context));
        button.setTextColor(isPrimary ? (isDarkMode(context) ? Color.BLACK : Color.WHITE) : Color.BLACK);
        
        if (isPrimary) {
            GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Constants.COLOR_GRADIENT_START, Constants.COLOR_GRADIENT_MID, Constants.COLOR_GRADIENT_END}
            );
            drawable.setCornerRadius(dpToPx(context, Constants.BUTTON_CORNER_RADIUS_DP));
            button.setBackground(drawable);
        } else {
            GradientDrawable drawable = new GradientDrawable();
            boolean darkMode = isDarkMode(context);
            int btnBg = Color.WHITE;
            int btnBorder = darkMode ? 0xFF444444 : Color.parseColor("#E8ECEF");
            drawable.setColor(btnBg);
            drawable.setStroke(1,btnBorder);
            drawable.setCornerRadius(dpToPx(context, Constants.BUTTON_CORNER_RADIUS_DP));
            button.setBackground(drawable);
        
        }
        button.setElevation(0f);
        return button;
    }

    /**
     * A plain holder of four ARGB colour ints, filled in by getThemeColors.
     */
    private static class ThemeColors {
        int textPrimary;
        int textSecondary;
        int textHint;
        int border;
        
        ThemeColors(int textPrimary, int textSecondary, int textHint, int border) {
            this.textPrimary = textPrimary;
            this.textSecondary = textSecondary;
            this.textHint = textHint;
            this.border = border;
        }
    }
    
    /**
     * Chooses between two fixed palettes through isDarkMode. In dark mode the primary text is
     * white, the secondary #CCCCCC, the hint #888888 and the border #333333.
     */
    private static ThemeColors getThemeColors(Context context) {
        boolean isDarkMode = isDarkMode(context);
        return new ThemeColors(
            isDarkMode ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333"),
            isDarkMode ? Color.parseColor("#CCCCCC") : Color.parseColor("#666666"),
            isDarkMode ? Color.parseColor("#888888") : Color.parseColor("#999999"),
            isDarkMode ? Color.parseColor("#333333") : Color.parseColor("#E8ECEF")
        );
    }

    /**
     * Reads the stored theme mode and returns AUTO (0) when none has been saved.
     */
    private static int getThemeMode(final Context context) {
        return context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(Constants.KEY_THEME_MODE, Constants.THEME_MODE_AUTO);
    }

    /**
     * Darkens each RGB channel by 30% times factor and keeps alpha. A channel of 200 with factor 1
     * becomes about 140 (the cast truncates). Factor 0 leaves the colour unchanged. A negative
     * factor brightens, clamped at 255.
     */
    private static int adjustColorBrightness(int color, float factor) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = Color.alpha(color);
        
        red = Math.min(255, Math.max(0, (int) (red * (1 - 0.3f * factor))));
        green = Math.min(255, Math.max(0, (int) (green * (1 - 0.3f * factor))));
        blue = Math.min(255, Math.max(0, (int) (blue * (1 - 0.3f * factor))));
        
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Requests a short key-press vibration. The view's own haptic setting can still suppress it.
     */
    private static void applyHapticFeedback(View view) {
        if (view != null) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }

    /**
     * A null context counts as light mode. In auto mode only the UI_MODE_NIGHT bits of the current
     * configuration are compared, so night "undefined" also counts as light.
     */
    private static boolean isDarkMode(Context context) {
        if (context == null) return false;
            
        int themeMode = getThemeMode(context);
            
        switch (themeMode) {
            case Constants.THEME_MODE_LIGHT:
                return false;
            case Constants.THEME_MODE_DARK:
                return true;
            case Constants.THEME_MODE_AUTO:
            default:
                int nightModeFlags = context.getResources().getConfiguration().uiMode & 
                                     android.content.res.Configuration.UI_MODE_NIGHT_MASK;
                return nightModeFlags == android.content.res.Configuration.UI_MODE_NIGHT_YES;
        }
    }
    
    /**
     * Loads the font once under the cache lock. If loading throws, Typeface.DEFAULT is cached
     * under the same path, so the asset is not retried until cleanup clears the cache.
     */
    private static Typeface getFont(Context context) {
        String fontPath = Constants.FONT_PATH;
        if (!fontCache.containsKey(fontPath)) {
            synchronized (fontCache) {
                if (!fontCache.containsKey(fontPath)) {
                    Typeface typeface;
                    try {
                        typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
                    } catch (Exception e) {
                        typeface = Typeface.DEFAULT;
                    }
                    fontCache.put(fontPath, typeface);
                }
            }
        }
        return fontCache.get(fontPath);
    }
    
    /**
     * Multiplies by the display density and rounds. For example 28 dp at density 2.75 gives
     * exactly 77 px.
     */
    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }
    
    /**
     * The width in pixels for the current orientation, so dialog widths derived from it change on
     * rotation.
     */
    private static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
    
    /**
     * Returns defaultValue for any exception thrown by Color.parseColor, including an unparseable
     * string.
     */
    private static int parseColor(String colorString, int defaultValue) {
        try {
            return Color.parseColor(colorString);
        } catch (Exception e) {
            return defaultValue;
        }
    }
    
    /**
     * Reports only that the active network claims internet capability. No request is made. Any
     * exception, for example when network-state access is denied, yields false.
     */
    private static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        
        if (!hasInternetPermission(context)) {
            return false;
        }
        
        try {
            ConnectivityManager connectivityManager = 
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            
            if (connectivityManager == null) return false;
            
            // From API 23 the active Network's capabilities are checked. Older releases fall back
            // to the deprecated NetworkInfo connected-or-connecting test.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = connectivityManager.getActiveNetwork();
                if (network == null) return false;
                NetworkCapabilities capabilities = connectivityManager
                    .getNetworkCapabilities(network);
                return capabilities != null && 
                       capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            } else {
                android.net.NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            }
        } catch (Exception e) {
            return false;
        }
    }
    
    /**
     * Runs only at 10 or more entries. Callers already hold the imageCache lock, which is
     * reentrant here.
     */
    private static void manageCacheSize() {
        synchronized (imageCache) {
            if (imageCache.size() >= Constants.MAX_CACHE_SIZE) {
                Iterator<Map.Entry<String, WeakReference<Bitmap>>> iterator = imageCache.entrySet().iterator();
                // Walks at most five entries in the map's iteration order and removes those whose
                // key has a logo or icon prefix. Keys without such a prefix still use up one of
                // the five but are kept, and which entries go depends on ConcurrentHashMap
                // ordering.
                int removeCount = Constants.MAX_CACHE_SIZE / 2;
                while (iterator.hasNext() && removeCount-- > 0) {
                    Map.Entry<String, WeakReference<Bitmap>> entry = iterator.next();
                    if (entry.getKey().startsWith(Constants.CACHE_KEY_LOGO) || 
                        entry.getKey().startsWith(Constants.CACHE_KEY_ICON)) {
                        iterator.remove();
                    }
                }
            }
        }
    }
    
    /**
     * Creates a new bitmap the same size as the source and leaves the source untouched.
     */
    private static Bitmap getCircleBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;

        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();

        final Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Rect rect = new Rect(0, 0, width, height);

        int size = Math.min(width, height);
        RectF rectF = new RectF(0, 0, size, size);
        float radius = size / 2f;

        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // The circle has diameter min(width, height) and sits at the top-left. Drawing the source
        // with SRC_IN keeps only the pixels inside it, so a 100×60 source yields a 60 px circle on
        // the left and transparency elsewhere. The grey paint colour matters only for its opaque
        // alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }
    
    /**
     * Compares numeric dot-separated segments left to right and treats missing segments as 0. So
     * "1.2" equals "1.2.0", and "1.10" is greater than "1.9". An empty or non-numeric segment,
     * such as the middle of "1..2", throws NumberFormatException.
     */
    private static int compareVersions(String version1, String version2) {
        String[] v1Parts = version1.split("\\.");
        String[] v2Parts = version2.split("\\.");
        
        int length = Math.max(v1Parts.length, v2Parts.length);
        
        for (int i = 0; i < length; i++) {
            int v1 = i < v1Parts.length ? Integer.parseInt(v1Parts[i]) : 0;
            int v2 = i < v2Parts.length ? Integer.parseInt(v2Parts[i]) : 0;
            
            if (v1 < v2) return -1;
            if (v1 > v2) return 1;
        }
        
        return 0;
    }
    
    /**
     * Strips everything except digits and dots, then pads to three segments: "v2.1" becomes
     * "2.1.0" and "7" becomes "7.0.0". Null, empty or digit-free input gives "1.0.0". Four or more
     * segments are returned as they are.
     */
    private static String normalizeVersion(String version) {
        if (version == null || version.isEmpty()) return "1.0.0";
        
        version = version.replaceAll("[^0-9.]", "").trim();
        if (version.isEmpty()) return "1.0.0";
        
        String[] parts = version.split("\\.");
        if (parts.length == 1) {
            return version + ".0.0";
        } else if (parts.length == 2) {
            return version + ".0";
        }
        
        return version;
    }
    
    // ==================== DRAWABLE HELPER ====================
    private static class RoundedBitmapDrawable extends Drawable {
        /**
         * Draws a bitmap through a shader into a rounded rectangle. setDialogBackground uses it so
         * the background image gets rounded corners.
         */
        private Bitmap bitmap;
        private Paint paint;
        private float radius;
        private RectF rectF;

        RoundedBitmapDrawable(Resources res, Bitmap bitmap, float radius) {
            this.bitmap = bitmap;
            this.radius = radius;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.paint.setFilterBitmap(true);
            this.rectF = new RectF();
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            if (bitmap == null || bitmap.isRecycled() || bounds.isEmpty()) return;

            // The rectangle starts at 0,0 in local coordinates. The shader is not scaled to the
            // bounds, so a bitmap larger than the view is cropped. Where the bitmap is smaller,
            // CLAMP stretches its edge pixels outward.
            rectF.set(0, 0, bounds.width(), bounds.height());
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }

        /**
         * Alpha and colour filter go onto the shared paint, so the 216 alpha from
         * setDialogBackground applies to the whole rounded draw.
         */
        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        /**
         * Always reports translucent, since the rounded corners leave transparent pixels and alpha
         * may be lowered.
         */
        @Override
        public int getOpacity() {
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }
    
    /**
     * Synchronous, on whichever thread calls it. Returns null when the asset cannot be opened or
     * decoded, and closes the stream in every case.
     */
    private static Bitmap loadAsset(Context context, String assetName) {
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            inputStream = context.getAssets().open(assetName);
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException ignored) {

        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {}
            }
        }
        return bitmap;
    }
    
    /**
     * Decodes on a pool thread and always delivers the result, possibly null, to the callback on
     * the main thread.
     */
    private static void loadAssetBitmap(final Context context, final String assetName, final Consumer<Bitmap> callback) {
        getThreadPool().execute(() -> {
            InputStream inputStream = null;
            Bitmap bitmap = null;
            
            try {
                inputStream = context.getAssets().open(assetName);
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                Log.e("DialogStyle", "Failed to load asset: " + assetName, e);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {}
                }
            }
            
            final Bitmap finalBitmap = bitmap;
            
            getMainHandler().post(() -> callback.accept(finalBitmap));
        });
    }
    
    /**
     * Scales to a size×size square whatever the source's aspect ratio.
     */
    private static void loadAndScaleAssetBitmap(Context context, String assetName, int size, Consumer<Bitmap> callback) {
        getThreadPool().execute(() -> {
            InputStream inputStream = null;
            Bitmap bitmap = null;
            Bitmap scaledBitmap = null;
            
            try {
                inputStream = context.getAssets().open(assetName);
                bitmap = BitmapFactory.decodeStream(inputStream);
                
                if (bitmap != null) {
                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
                }
            } catch (IOException e) {
                Log.e("DialogStyle", "Failed to load asset: " + assetName, e);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {}
                }
                // The identity check matters because createScaledBitmap can return the source
                // itself when it already has the requested size, and recycling it then would also
                // recycle the result.
                if (bitmap != null && bitmap != scaledBitmap) {
                    bitmap.recycle();
                }
            }
            
            final Bitmap finalBitmap = scaledBitmap;
            getMainHandler().post(() -> callback.accept(finalBitmap));
        });
    }
    
    /**
     * Draws a filled circle 28 dp across with white bold text centred in it. At density 2.0 that
     * is 56 px, with a text size of 56 × 0.45 = 25.2 px.
     */
    private static Drawable createTextDrawable(Context context, String text, int color) {
        int sizePx = dpToPx(context, 28);
        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        
        Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(color);
        circlePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(sizePx / 2f, sizePx / 2f, sizePx / 2f, circlePaint);
        
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(sizePx * 0.45f);
        textPaint.setTypeface(getFont(context));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        // ascent is negative, so subtracting half of (descent + ascent) lowers the baseline until
        // the glyphs' vertical middle sits at the circle's centre.
        canvas.drawText(text, sizePx / 2f, sizePx / 2f - ((textPaint.descent() + textPaint.ascent()) / 2), textPaint);
        
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * The fallback letter is the title's first character, so the title must be non-empty. The
     * letter's circle is always #0088CC. A tap opens the link options dialog and a long press
     * copies url, although callers can replace the tap handler afterwards.
     */
    private static ImageView createIconWithBackground(Context context, String iconAsset, int bgColor, 
                                                     String title, String url, ThemeColors colors) {
        ImageView iconView = new ImageView(context);
        int size = dpToPx(context, Constants.ICON_SIZE_DP);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(dpToPx(context, 15), dpToPx(context, 8), dpToPx(context, 15), dpToPx(context, 8));
        iconView.setLayoutParams(params);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        
        setIconWithFallback(iconView, context, iconAsset, title.substring(0, 1), Color.parseColor("#0088CC"));
        
        iconView.setOnClickListener(v -> {
            applyHapticFeedback(v);
            showLinkOptionsDialog(context, url, title);
        });
        
        setupSocialIconLongPress(iconView, context, title, url);

        return iconView;
    }
    
    /**
     * Sets the letter placeholder first so the view never appears empty, then swaps in a live
     * cached bitmap if there is one. Otherwise it starts an async load. The cache key depends only
     * on the asset name, so every icon using the same asset shares one entry.
     */
    private static void setIconWithFallback(final ImageView iconView, final Context context, 
                                          final String iconAsset, final String fallbackText, 
                                          final int fallbackColor) {
        final String cacheKey = Constants.CACHE_KEY_ICON + iconAsset;
        
        iconView.setImageDrawable(createTextDrawable(context, fallbackText, fallbackColor));
        
        WeakReference<Bitmap> cachedRef = imageCache.get(cacheKey);
        Bitmap cachedBitmap = cachedRef != null ? cachedRef.get() : null;
        
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            iconView.setImageBitmap(cachedBitmap);
            return;
        }
        
        loadIconWithFallbackAsync(context, iconAsset, cacheKey, iconView, fallbackText, fallbackColor);
    }

    /**
     * Scales the decoded asset to a 28 dp square, caches it weakly and posts it to the view. A
     * missing asset posts the letter fallback again. The task holds the ImageView strongly until
     * it finishes.
     */
    private static void loadIconWithFallbackAsync(final Context context, final String iconAsset,
            final String cacheKey, final ImageView iconView, final String fallbackText, final int fallbackColor) {
        getThreadPool().execute(() -> {
            Bitmap originalBitmap = null;
            Bitmap scaledBitmap = null;

            try {
                originalBitmap = loadAsset(context, iconAsset);
                if (originalBitmap != null) {
                    int iconSize = dpToPx(context, 28);
                    scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, iconSize, iconSize, true);

                    // Trimming runs before the put, so the new entry itself is never among those
                    // evicted in this call.
                    synchronized (imageCache) {
                        manageCacheSize();
                        imageCache.put(cacheKey, new WeakReference<>(scaledBitmap));
                    }

                    final Bitmap finalBitmap = scaledBitmap;
                    getMainHandler().post(() -> applyIconBitmap(iconView, finalBitmap));
                } else {
                    getMainHandler().post(() -> applyFallbackIcon(iconView, context, fallbackText, fallbackColor));
                }
            } finally {
                // The original is recycled once the scaled copy exists, unless scaling returned
                // the same object.
                if (originalBitmap != null && originalBitmap != scaledBitmap) {
                    originalBitmap.recycle();
                }
            }
        });
    }

    /**
     * Re-checks for recycling because the bitmap may have been recycled between the post and this
     * run.
     */
    private static void applyIconBitmap(ImageView iconView, Bitmap bitmap) {
        if (iconView != null && bitmap != null && !bitmap.isRecycled()) {
            iconView.setImageBitmap(bitmap);
        }
    }

    private static void applyFallbackIcon(ImageView iconView, Context context, 
                                        String fallbackText, int fallbackColor) {
        if (iconView != null) {
            iconView.setImageDrawable(createTextDrawable(context, fallbackText, fallbackColor));
        }
    }

    /**
     * Same load-and-cache path as loadIconWithFallbackAsync, but with no placeholder beforehand,
     * and a failed load falls back to the given drawable resource id.
     */
    private static void loadIconToView(final Context context, final ImageView icon, final String assetName,
            final int defaultResId) {
        final String cacheKey = Constants.CACHE_KEY_ICON + assetName;

        WeakReference<Bitmap> cachedRef = imageCache.get(cacheKey);
        Bitmap cachedBitmap = cachedRef != null ? cachedRef.get() : null;

        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            icon.setImageBitmap(cachedBitmap);
            return;
        }

        getThreadPool().execute(() -> {
            Bitmap originalBitmap = null;
            Bitmap scaledBitmap = null;

            try {
                originalBitmap = loadAsset(context, assetName);
                if (originalBitmap != null) {
                    int iconSize = dpToPx(context, 28);
                    scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, iconSize, iconSize, true);

                    synchronized (imageCache) {
                        manageCacheSize();
                        imageCache.put(cacheKey, new WeakReference<>(scaledBitmap));
                    }

                    final Bitmap finalBitmap = scaledBitmap;
                    getMainHandler().post(() -> {
                        if (icon != null && finalBitmap != null && !finalBitmap.isRecycled()) {
                            icon.setImageBitmap(finalBitmap);
                        }
                    });
                }
            } finally {
                if (originalBitmap != null && originalBitmap != scaledBitmap) {
                    originalBitmap.recycle();
                }
            }

            // Runs after the finally block and checks only whether decoding failed, so the
            // resource fallback is posted when the asset is missing.
            if (originalBitmap == null) {
                getMainHandler().post(() -> {
                    if (icon != null) {
                        icon.setImageResource(defaultResId);
                    }
                });
            }
        });
    }
    
    /**
     * Shows a two-letter placeholder in a grey circle that matches the theme, then starts the
     * cached or async load that replaces it.
     */
    private static ImageView createLogoImage(Context context, String logoAsset, int accentColor, ThemeColors colors) {
        ImageView logoImage = new ImageView(context);
        
        int placeholderColor = isDarkMode(context) ? Color.parseColor("#333333") : Color.parseColor("#EEEEEE");
        logoImage.setImageDrawable(createTextDrawable(context, "RS", placeholderColor));
        
        loadAndSetLogoImage(context, logoImage, logoAsset);
        
        return logoImage;
    }
    
    /**
     * The key includes the dark-mode boolean, for example "cached_logo_logo.png_true", so light
     * and dark modes cache separate entries.
     */
    private static void loadAndSetLogoImage(final Context context, final ImageView imageView, final String assetName) {
        final String cacheKey = Constants.CACHE_KEY_LOGO + assetName + "_" + isDarkMode(context);
        
        WeakReference<Bitmap> cachedRef = imageCache.get(cacheKey);
        Bitmap cachedBitmap = cachedRef != null ? cachedRef.get() : null;
        
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            applyLogoBitmap(cachedBitmap, imageView);
            return;
        }
        
        loadLogoImageAsync(context, assetName, cacheKey, imageView);
    }

    /**
     * Scales to a 44 dp square, crops it to a circle and caches only the circular result.
     */
    private static void loadLogoImageAsync(final Context context, final String assetName,
            final String cacheKey, final ImageView imageView) {
        getThreadPool().execute(() -> {
            Bitmap originalBitmap = null;
            Bitmap scaledBitmap = null;
            Bitmap roundedBitmap = null;

            try {
                originalBitmap = loadAsset(context, assetName);
                if (originalBitmap != null) {
                    int size = dpToPx(context, 44);
                    scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, size, size, true);
                    roundedBitmap = getCircleBitmap(scaledBitmap);

                    synchronized (imageCache) {
                        manageCacheSize();
                        if (roundedBitmap != null) {
                            imageCache.put(cacheKey, new WeakReference<>(roundedBitmap));
                        }
                    }

                    final Bitmap finalBitmap = roundedBitmap;
                    getMainHandler().post(() -> applyLogoBitmap(finalBitmap, imageView));
                }
            } finally {
                if (originalBitmap != null && originalBitmap != scaledBitmap) {
                    originalBitmap.recycle();
                }
                // getCircleBitmap always returns a new bitmap, so the scaled intermediate is
                // always recycled here. The original is recycled only when scaling produced a
                // different object.
                if (scaledBitmap != null && scaledBitmap != roundedBitmap) {
                    scaledBitmap.recycle();
                }
            }

            if (originalBitmap == null) {
                getMainHandler().post(() -> applyDefaultLogo(imageView));
            }
        });
    }

    /**
     * A null bitmap shows the framework gallery icon instead of leaving the placeholder.
     */
    private static void applyLogoBitmap(Bitmap bitmap, ImageView imageView) {
        if (bitmap != null && imageView != null) {
            imageView.setImageBitmap(bitmap);
        } else if (imageView != null) {
            imageView.setImageResource(android.R.drawable.ic_menu_gallery);
        }
    }

    private static void applyDefaultLogo(ImageView imageView) {
        if (imageView != null) {
            imageView.setImageResource(android.R.drawable.ic_menu_gallery);
        }
    }
    
    /**
     * Derives the platform name from the asset name: "youtube.png" gives "youtube" and the
     * fallback letter "y". The letter's circle uses the color argument.
     */
    private static ImageView createSocialIcon(Context context, String url, int color, String assetName, ThemeColors colors) {
        ImageView iconView = new ImageView(context);
        int iconSize = dpToPx(context, Constants.ICON_SIZE_DP);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
        params.setMargins(dpToPx(context, 8), 0, dpToPx(context, 8), 0);
        iconView.setLayoutParams(params);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        
        String platformName = assetName.replace(".png", "");
        String fallbackText = platformName.substring(0, 1);
        int fallbackColor = color;
        
        setIconWithFallback(iconView, context, assetName, fallbackText, fallbackColor);
        
        iconView.setOnClickListener(v -> {
            applyHapticFeedback(v);
            showLinkOptionsDialog(context, url, assetName.replace(".png", ""));
        });
        
        final String finalPlatformName = platformName;
        final String finalUrl = url;
        
        setupSocialIconLongPress(iconView, context, finalPlatformName, finalUrl);
        
        return iconView;
    }
    
    /**
     * Copies url with the clip label "<platform> URL" and shows a toast. Returning true consumes
     * the long press, so the click handler does not also run.
     */
    private static void setupSocialIconLongPress(final ImageView iconView, final Context context, 
                                               final String platformName, final String url) {
        iconView.setOnLongClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(platformName + " URL", url);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, platformName + " link copied!", Toast.LENGTH_SHORT).show();
            return true;
        });
    }
    
    /**
     * Posted to the main thread. It returns without showing anything unless context is an Activity
     * that is neither finishing nor destroyed. This dialog is never stored as the current dialog.
     */
    private static void showAboutModderDialog(final Context context) {
        getMainHandler().post(() -> {
            try {
                if (!(context instanceof Activity)) return;
                final Activity activity = (Activity) context;
                if (activity.isFinishing() || activity.isDestroyed()) return;
                
                final ThemeColors colors = getThemeColors(context);
                final Dialog aboutDialog = new Dialog(context);
                aboutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Neither back nor an outside tap closes it, so the close button is the only way
                // out.
                aboutDialog.setCancelable(false);
                aboutDialog.setCanceledOnTouchOutside(false);
                
                Window window = aboutDialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams wlp = window.getAttributes();
                    wlp.width = (int) (getScreenWidth(context) * 0.9f);
                    wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    wlp.gravity = Gravity.CENTER;
                    window.setAttributes(wlp);
                }
                
                final LinearLayout mainContainer = new LinearLayout(context);
                mainContainer.setOrientation(LinearLayout.VERTICAL);
                mainContainer.setGravity(Gravity.CENTER);
                mainContainer.setBackgroundColor(Color.BLACK);
                
                final LinearLayout dialogLayout = new LinearLayout(context);
                dialogLayout.setOrientation(LinearLayout.VERTICAL);
                
                // The window is 90% of the screen width and the card inside it is 85%, so the
                // black container shows as a border around the card.
                LinearLayout.LayoutParams dialogParams = new LinearLayout.LayoutParams(
                    (int) (getScreenWidth(context) * 0.85f), 
                    ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogLayout.setLayoutParams(dialogParams);
                dialogLayout.setGravity(Gravity.CENTER);
                
                setDialogBackground(dialogLayout, context, dpToPx(context, 24));
                
                dialogLayout.setElevation(dpToPx(context, 20));
                // The outline uses the same 24 dp radius as the background. clipToOutline clips
                // children and the elevation shadow to that rounded shape.
                dialogLayout.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        int cornerPx = dpToPx(context, 24);
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerPx);
                    }
                });
                dialogLayout.setClipToOutline(true);
                
                int padding = dpToPx(context, 20);
                dialogLayout.setPadding(padding, padding, padding, padding);
                
                final LinearLayout headerLayout = new LinearLayout(context);
                headerLayout.setOrientation(LinearLayout.HORIZONTAL);
                headerLayout.setGravity(Gravity.CENTER_VERTICAL);
                headerLayout.setPadding(0, 0, 0, dpToPx(context, 16));
                
                final ImageView logoImage = createLogoImage(context, Constants.ASSET_LOGO1, Color.parseColor("#FF375F"), colors);
                final LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(
                    dpToPx(context, 56), dpToPx(context, 56));
                logoParams.setMargins(0, 0, dpToPx(context, 16), 0);
                logoImage.setLayoutParams(logoParams);
                headerLayout.addView(logoImage);
                
                LinearLayout textContainer = new LinearLayout(context);
                textContainer.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                textContainer.setLayoutParams(containerParams);
                
                TextView title = new TextView(context);
                title.setText("RUDI SANTOSO");
                title.setTextSize(18);
                title.setTextColor(Color.parseColor("#FF375F"));
                title.setTypeface(getFont(context));
                textContainer.addView(title);
                
                TextView subtitle = new TextView(context);
                subtitle.setText("Modder From Indonesia");
                subtitle.setTextSize(13);
                subtitle.setTextColor(colors.textSecondary);
                subtitle.setTypeface(getFont(context));
                textContainer.addView(subtitle);
                
                headerLayout.addView(textContainer);
                dialogLayout.addView(headerLayout);
                
                View separator1 = new View(context);
                LinearLayout.LayoutParams sepParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(context, 1));
                separator1.setLayoutParams(sepParams);
                separator1.setBackgroundColor(colors.border);
                dialogLayout.addView(separator1);
                
                TextView aboutText = new TextView(context);
                aboutText.setText("Hi, I'm Rudi, a modder from Indonesia. I create free modded applications. If you want to share my work, please give proper credit. Join my Telegram channel for latest updates!");
                aboutText.setTextSize(14);
                aboutText.setTextColor(Color.WHITE);
                aboutText.setLineSpacing(0, 1.3f);
                aboutText.setTypeface(getFont(context));
                aboutText.setPadding(0, dpToPx(context, 16), 0, dpToPx(context, 20));
                dialogLayout.addView(aboutText);
                
                LinearLayout socialLayout = new LinearLayout(context);
                socialLayout.setOrientation(LinearLayout.HORIZONTAL);
                socialLayout.setGravity(Gravity.CENTER);
                socialLayout.setPadding(0, 0, 0, dpToPx(context, 16));
                
                int iconSize = dpToPx(context, 48);
                // One LayoutParams instance is shared by all six icons, so changing it changes
                // every icon in the row.
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
                iconParams.setMargins(dpToPx(context, 6), 0, dpToPx(context, 6), 0);
                
                ImageView telegramIcon = new ImageView(context);
                telegramIcon.setLayoutParams(iconParams);
                telegramIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                setIconWithFallback(telegramIcon, context, Constants.ASSET_TELEGRAM, "T", Color.parseColor("#0088CC"));
                telegramIcon.setOnClickListener(v -> {
                    showLinkOptionsDialog(context, Constants.TELEGRAM_URL, "Telegram");
                });
                socialLayout.addView(telegramIcon);
                
                ImageView youtubeIcon = new ImageView(context);
                youtubeIcon.setLayoutParams(iconParams);
                youtubeIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                setIconWithFallback(youtubeIcon, context, Constants.ASSET_YOUTUBE, "Y", Color.parseColor("#FF0000"));
                youtubeIcon.setOnClickListener(v -> {
                    showLinkOptionsDialog(context, Constants.YOUTUBE_URL, "YouTube");
                });
                socialLayout.addView(youtubeIcon);
                
                ImageView paypalIcon = new ImageView(context);
                paypalIcon.setLayoutParams(iconParams);
                paypalIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                setIconWithFallback(paypalIcon, context, Constants.ASSET_PAYPAL, "P", Color.parseColor("#003087"));
                paypalIcon.setOnClickListener(v -> {
                    showLinkOptionsDialog(context, Constants.PAYPAL_URL, "PayPal");
                });
                socialLayout.addView(paypalIcon);

                ImageView danaIcon = new ImageView(context);
                danaIcon.setLayoutParams(iconParams);
                danaIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                setIconWithFallback(danaIcon, context, Constants.ASSET_DANA, "D", Color.parseColor("#118EEA"));
                danaIcon.setOnClickListener(v -> {
                    showLinkOptionsDialog(context, Constants.DANA_URL, "Dana");
                });
                socialLayout.addView(danaIcon);
                
                ImageView updateIcon = new ImageView(context);
                updateIcon.setLayoutParams(iconParams);
                updateIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                setIconWithFallback(updateIcon, context, Constants.ASSET_UPDATE, "U", Color.parseColor("#FF9500"));
                // Starts a forced check, which ignores the daily interval and the record of
                // already-offered versions.
                updateIcon.setOnClickListener(v -> {
                    applyHapticFeedback(v);
                    Toast.makeText(context, "Checking for updates...", Toast.LENGTH_SHORT).show();
                    checkForUpdateForce(context);
                });
                socialLayout.addView(updateIcon);
                
                ImageView aboutIcon = new ImageView(context);
                aboutIcon.setLayoutParams(iconParams);
                aboutIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                setIconWithFallback(aboutIcon, context, Constants.ASSET_ABOUT, "A", Color.parseColor("#00D4AA"));
                aboutIcon.setOnClickListener(v -> {
                    Toast.makeText(context, "About Rudi Santoso", Toast.LENGTH_SHORT).show();
                });
                socialLayout.addView(aboutIcon);
                
                dialogLayout.addView(socialLayout);

                
                Button closeBtn = createButton(context, "CLOSE", true, colors);
                LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(context, 44));
                closeBtn.setLayoutParams(btnParams);
                closeBtn.setOnClickListener(v -> dismissDialog(aboutDialog));
                dialogLayout.addView(closeBtn);
                
                mainContainer.addView(dialogLayout);
                aboutDialog.setContentView(mainContainer);
                
                // Animations start only once the dialog is shown, so they never run for a dialog
                // that failed to appear.
                aboutDialog.setOnShowListener(dialog -> {
                    startColorAnimation(title);
                    startMoveAnimation(subtitle);
                });
                
                // stopAllAnimations stops every tracked animation, including those of a main
                // dialog still open underneath.
                aboutDialog.setOnDismissListener(dialog -> {
                    stopAllAnimations();
                });
                
                // show comes first so the layout is attached before animateDialogShow resets its
                // scale and alpha and animates them back.
                aboutDialog.show();
                animateDialogShow(dialogLayout);
            } catch (Exception e) {
                Log.e("DialogStyle", "Error showing about dialog", e);
            }
        });
    }
    
    /**
     * Snaps the view to 80% scale and full transparency, then animates to full size and opacity
     * over 450 ms. The transient-state flag is raised for the duration and cleared in
     * onAnimationEnd.
     */
    private static void animateDialogShow(View view) {
        if (view == null) return;
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setHasTransientState(true);
        }
        
        view.setScaleX(0.8f);
        view.setScaleY(0.8f);
        view.setAlpha(0f);
        
        ViewPropertyAnimator animator = view.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(Constants.ANIMATION_DURATION_MS)
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        view.setHasTransientState(false);
                    }
                }
            });
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // withLayer renders the view into a hardware layer only while the animation runs.
            animator.withLayer();
        }
        
        animator.start();
    }
    
    /**
     * Slides a view between translationX 20 px (raw pixels, not dp) and 0. Each leg lasts 1500 ms
     * and the runnable reposts itself every 1500 ms. It holds the view weakly and stops itself
     * once the view has been collected.
     */
    private static class MoveAnimationRunnable implements Runnable {
        private WeakReference<View> viewRef;
        private boolean movingRight = true;
        private boolean stopped = false;
        private int maxOffset = 20;
        
        MoveAnimationRunnable(View view) {
            this.viewRef = new WeakReference<>(view);
        }
        
        @Override
        public void run() {
            // The stopped flag turns an already queued run into a no-op, even if removeCallbacks
            // missed it.
            if (stopped) return;
            
            View view = viewRef.get();
            if (view == null) {
                stop();
                return;
            }
            
            float target = movingRight ? maxOffset : 0f;
            view.animate()
                .translationX(target)
                .setDuration(1500)
                .start();
            movingRight = !movingRight;
            // Reposts on the shared handler, so cleanupHandlerMessages also cancels the next step.
            getMainHandler().postDelayed(this, Constants.MOVE_ANIMATION_DURATION / 2);
        }
        
        /**
         * Eases the view back to 0 over 300 ms and removes this runnable from the tracking set.
         */
        public void stop() {
            stopped = true;
            View view = viewRef.get();
            if (view != null) {
                view.animate().translationX(0f).setDuration(300).start();
            }
            removeActiveRunnable(this);
        }
    }
    
    /**
     * Cycles the text colour through six colours, one step per run. The first run already advances
     * to index 1, so the first colour shown is the second entry, not the first.
     */
    static class ColorAnimationRunnable implements Runnable {
        private int currentColorIndex = 0;
        private boolean stopped = false;
        private final int[] colors = {
            Color.parseColor("#FF375F"),
            Color.parseColor("#007AFF"),
            Color.parseColor("#00D4AA"),
            Color.parseColor("#FF9500"),
            Color.parseColor("#5856D6"),
            Color.parseColor("#FF2D55")
        };
        private WeakReference<TextView> textViewRef;
        
        ColorAnimationRunnable(TextView textView) {
            this.textViewRef = new WeakReference<>(textView);
        }
        
        @Override
        public void run() {
            if (stopped) return;
            
            TextView textView = textViewRef.get();
            if (textView == null) {
                stop();
                return;
            }
            
            // The modulo wraps the index: from 5 it goes to (5 + 1) % 6 = 0.
            currentColorIndex = (currentColorIndex + 1) % colors.length;
            final int nextColor = colors[currentColorIndex];
            
            textView.post(() -> {
                TextView target = textViewRef.get();
                if (target != null) {
                    target.setTextColor(nextColor);
                }
            });
            
            // The next step is scheduled from a view post, so stopped is checked when that post
            // runs, not when run() runs. A stop in between prevents the repost.
            textView.post(() -> {
                if (!stopped) {
                    getMainHandler().postDelayed(this, Constants.COLOR_ANIMATION_DURATION);
                }
            });
        }
        
        public void stop() {
            stopped = true;
            removeActiveRunnable(this);
        }
    }
    
    /**
     * Adds a weak entry to activeRunnables for stopAllAnimations, and puts the runnable in the
     * view tag for stopColorAnimation. This overwrites any earlier tag.
     */
    private static void startColorAnimation(TextView textView) {
        if (textView == null) return;
        
        final ColorAnimationRunnable runnable = new ColorAnimationRunnable(textView);
        activeRunnables.add(new WeakReference<>(runnable));
        textView.setTag(runnable);
        getMainHandler().post(runnable);
    }
    
    /**
     * Removes queued runs first, then marks the runnable stopped and clears the tag so a later
     * start does not find this instance.
     */
    private static void stopColorAnimation(TextView textView) {
        if (textView == null) return;
        
        Object tag = textView.getTag();
        if (tag instanceof ColorAnimationRunnable) {
            final ColorAnimationRunnable runnable = (ColorAnimationRunnable) tag;
            getMainHandler().removeCallbacks(runnable);
            runnable.stop();
            textView.setTag(null);
        }
    }
    
    /**
     * Same registration as startColorAnimation: a weak entry in the tracking set and the runnable
     * in the view tag.
     */
    private static void startMoveAnimation(View view) {
        if (view == null) return;
        
        final MoveAnimationRunnable runnable = new MoveAnimationRunnable(view);
        activeRunnables.add(new WeakReference<>(runnable));
        view.setTag(runnable);
        getMainHandler().post(runnable);
    }
    
    /**
     * Cancels pending steps, then stop() eases the view back to 0 and clears the tag.
     */
    private static void stopMoveAnimation(View view) {
        if (view == null) return;
        
        Object tag = view.getTag();
        if (tag instanceof MoveAnimationRunnable) {
            final MoveAnimationRunnable runnable = (MoveAnimationRunnable) tag;
            getMainHandler().removeCallbacks(runnable);
            runnable.stop();
            view.setTag(null);
        }
    }

    // The pulse runnable is kept in the view tag so it can be removed on dismiss
    private static void startPulseAnimation(final View view) {
        if (view == null) return;

        // Toggles scale between 1.05 and 1 every 600 ms, which matches the tween length, so the
        // view keeps pulsing. It has no stopped flag and is not in activeRunnables, so only
        // removing it from the handler via the tag, or clearing the handler, ends it.
        final Runnable pulseRunnable = new Runnable() {
            private boolean expanded = false;

            @Override
            public void run() {
                expanded = !expanded;
                float scale = expanded ? 1.05f : 1f;
                view.animate().scaleX(scale).scaleY(scale).setDuration(600).start();
                getMainHandler().postDelayed(this, 600);
            }
        };
        view.setTag(pulseRunnable);
        getMainHandler().post(pulseRunnable);
    }
    
    /**
     * The set is synchronized, but iteration still needs the explicit lock held here. stop() calls
     * removeActiveRunnable, which takes the same lock, and that works only because Java monitors
     * are reentrant on the same thread. It removes from the set through its own iterator, so
     * this loop walks a copy of the set.
     */
    private static void stopAllAnimations() {
        synchronized (activeRunnables) {
            Iterator<WeakReference<Runnable>> iterator = new HashSet<>(activeRunnables).iterator();
            while (iterator.hasNext()) {
                WeakReference<Runnable> ref = iterator.next();
                Runnable runnable = ref.get();
                if (runnable != null) {
                    if (runnable instanceof ColorAnimationRunnable) {
                        ((ColorAnimationRunnable) runnable).stop();
                    } else if (runnable instanceof MoveAnimationRunnable) {
                        ((MoveAnimationRunnable) runnable).stop();
                    }
                    // Removing callbacks also drops a step already queued, while stop() covers one
                    // that is running at that moment.
                    getMainHandler().removeCallbacks(runnable);
                }
            }
        }
    }
    
    /**
     * Compares by identity and removes only the first matching entry. Entries whose runnable has
     * been collected stay until cleanup clears the set.
     */
    private static void removeActiveRunnable(Runnable runnable) {
        synchronized (activeRunnables) {
            Iterator<WeakReference<Runnable>> iterator = activeRunnables.iterator();
            while (iterator.hasNext()) {
                WeakReference<Runnable> ref = iterator.next();
                if (ref.get() == runnable) {
                    iterator.remove();
                    break;
                }
            }
        }
    }
    
    /**
     * Clears every pending post on the shared handler, including delayed toasts, delayed dialogs
     * and animation steps. The countdown in showMainDialog uses its own Handler and is not
     * affected.
     */
    private static void cleanupHandlerMessages() {
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }
    
    /**
     * Tears down all shared state in order: dialog, animations, handler queue, pool, tracking set
     * and caches. Later calls lazily recreate the handler and pool.
     */
    public static void cleanup() {
        synchronized (dialogLock) {
            // dismissCurrentDialog takes dialogLock again, which is allowed because the monitor is
            // reentrant.
            dismissCurrentDialog();
        }

        stopAllAnimations();
        // The clear is itself posted, so messages queued ahead of it still run, and it removes
        // whatever is still queued behind it when it executes.
        getMainHandler().post(() -> cleanupHandlerMessages());

        synchronized (lock) {
            if (threadPool != null) {
                // shutdownNow interrupts running workers and discards queued tasks. Setting the
                // field to null makes the next getThreadPool build a fresh pool.
                threadPool.shutdownNow();
                threadPool = null;
            }
        }

        synchronized (activeRunnables) {
            activeRunnables.clear();
        }

        synchronized (imageCache) {
            imageCache.clear();
        }

        synchronized (fontCache) {
            fontCache.clear();
        }

        // Only a request to the runtime. Collection is not guaranteed.
        System.gc();
    }
    
    /**
     * Field defaults are what the dialog shows when the JSON omits a key. update_url and
     * show_close_button mirror the JSON's update_url key and its buttons.show_close value.
     */
    static class UpdateInfo {
        String version = "";
        String title = "Update Available";
        String subtitle = "A new version is available with improvements and bug fixes.";
        String update_url = "";
        boolean show_close_button = true;

        private UpdateInfo() {}
    }

    /**
     * Returns without doing anything unless called on the main thread with a context that unwraps
     * to non-null. The preferences object is obtained here and handed to the pool task.
     */
    public static void checkForUpdate(final Context context) {
        final Context appContext = getContext(context);
        // The main-thread requirement matters because showNoInternetToast and the pool hand-off
        // rely on it, and LantaRio calls this directly.
        if (appContext == null || !isOnMainThread()) return;

        if (!isNetworkAvailable(appContext)) {
            showNoInternetToast(appContext);
            return;
        }

        final SharedPreferences prefs = appContext.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        getThreadPool().execute(() -> runUpdateCheck(appContext, prefs));
    }

    /**
     * Posts a short toast saying there is no internet connection. It is posted so it is safe from
     * any thread.
     */
    private static void showNoInternetToast(Context appContext) {
        getMainHandler().post(() -> Toast.makeText(appContext, "Tidak ada koneksi internet. Cek update nanti ya.", Toast.LENGTH_SHORT).show());
    }

    /**
     * Runs on a pool thread. It stores the pending version and URL before showing the dialog, so
     * the "maybe later" button can read the URL back from preferences. The last-check time is
     * written whether or not an update was found, which keeps the daily gate in LantaRio from
     * firing again for 24 hours.
     */
    private static void runUpdateCheck(Context appContext, SharedPreferences prefs) {
        // The name stays on the pooled thread, so later unrelated tasks on that thread keep it.
        Thread.currentThread().setName("UpdateChecker");
        try {
            UpdateInfo updateInfo = fetchUpdateInfo(appContext);

            if (updateInfo != null && isNewVersionAvailable(appContext, updateInfo.version)) {
                boolean updateAvailable = prefs.getBoolean(Constants.KEY_UPDATE_AVAILABLE, false);
                String pendingVersion = prefs.getString(Constants.KEY_PENDING_UPDATE_VERSION, "");

                // Shows the dialog only when no update is flagged yet or the fetched version
                // differs from the stored pending one. For example, with 2.1.0 pending, a fetch
                // that again returns 2.1.0 shows nothing. Nothing in this class clears the flag.
                if (!updateAvailable || !pendingVersion.equals(updateInfo.version)) {
                    prefs.edit()
                        .putBoolean(Constants.KEY_UPDATE_AVAILABLE, true)
                        .putString(Constants.KEY_PENDING_UPDATE_VERSION, updateInfo.version)
                        .putString(Constants.KEY_UPDATE_URL, updateInfo.update_url)
                        .apply();

                    showUpdateDialog(appContext, updateInfo);
                }
            }

            prefs.edit().putLong(Constants.KEY_LAST_UPDATE_CHECK, System.currentTimeMillis()).apply();
        } catch (Exception e) {
            Log.e("DialogStyle", "Error in update check thread", e);
        }
    }
    
    /**
     * Skips the interval and the pending-version record and does not write the last-check time. A
     * failed fetch (null) also ends in the "latest version" toast.
     */
    public static void checkForUpdateForce(final Context context) {
        final Context appContext = getContext(context);
        if (appContext == null || !isOnMainThread()) return;
        
        if (!isNetworkAvailable(appContext)) {
            Toast.makeText(appContext, "Tidak ada koneksi internet. Cek update nanti ya.", Toast.LENGTH_SHORT).show();
            return;
        }
        
        getMainHandler().post(() -> Toast.makeText(appContext, "Checking for updates...", Toast.LENGTH_SHORT).show());
        
        // The blocking fetch runs on the pool. The version comparison and the dialog or toast
        // happen back on the main thread.
        getThreadPool().execute(() -> {
            final UpdateInfo updateInfo = fetchUpdateInfo(appContext);
            
            getMainHandler().post(() -> {
                if (updateInfo != null && isNewVersionAvailable(appContext, updateInfo.version)) {
                    showUpdateDialog(appContext, updateInfo);
                } else {
                    Toast.makeText(appContext, "You have the latest version!", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }
    
    /**
     * A blocking GET with 15-second connect and read timeouts and a device-describing User-Agent,
     * so it must not run on the main thread. Any failure is logged and returns null.
     */
    private static UpdateInfo fetchUpdateInfo(Context context) {
        UpdateInfo updateInfo = null;
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        
        try {
            URL url = new URL(Constants.UPDATE_PASTEBIN_URL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("User-Agent", Build.MANUFACTURER + 
                " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ")");
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setUseCaches(false);
            connection.setDoInput(true);

            int responseCode = connection.getResponseCode();
            
            // Only HTTP 200 is parsed. Redirects that HttpURLConnection does not follow, and error
            // statuses, give null.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder response = new StringBuilder(1024);
                String line;

                // Lines are joined without newlines. That is harmless for JSON, since line breaks
                // are only whitespace between tokens.
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                
                String jsonData = response.toString().trim();
                updateInfo = parseUpdateInfo(jsonData);
            } else {
                Log.w("DialogStyle", "Update check HTTP error: " + responseCode);
            }
        } catch (Exception e) {
            Log.e("DialogStyle", "Error fetching update info", e);
        } finally {
            try {
                if (reader != null) reader.close();
                if (connection != null) connection.disconnect();
            } catch (IOException ignored) {}
        }
        
        return updateInfo;
    }
    
    /**
     * Never returns null. Missing keys keep the defaults, a missing buttons object leaves
     * show_close_button true, and the result of unparseable JSON is the default object with an
     * empty version.
     */
    private static UpdateInfo parseUpdateInfo(String jsonData) {
        UpdateInfo updateInfo = new UpdateInfo();

        try {
            JSONObject json = new JSONObject(jsonData);

            // Gunakan fallback untuk setiap field jika key tidak ada
            updateInfo.version = json.optString("version", "");
            updateInfo.title = json.optString("title", "Update Available");
            updateInfo.subtitle = json.optString("subtitle", "A new version is available with improvements and bug fixes.");
            updateInfo.update_url = json.optString("update_url", "");

            JSONObject buttons = json.optJSONObject("buttons");
            if (buttons != null) {
                updateInfo.show_close_button = buttons.optBoolean("show_close", true);
            }

            if (updateInfo.version == null || updateInfo.version.trim().isEmpty()) {
                Log.w("DialogStyle", "Update JSON missing version field");
                return updateInfo;
            }

        } catch (Exception e) {
            // The fields assigned before the failure are kept, so a parse error still returns a
            // usable object.
            Log.w("DialogStyle", "Error parsing update JSON, but got partial data", e);
            // Tetap return updateInfo meskipun parsing error
        }

        return updateInfo;
    }
    
    private static boolean isNewVersionAvailable(Context context, String latestVersion) {
        try {
            String currentVersion = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), 0)
                .versionName;
            
            currentVersion = normalizeVersion(currentVersion);
            latestVersion = normalizeVersion(latestVersion);
            
            return compareVersions(latestVersion, currentVersion) > 0;
        } catch (Exception e) {
            // When the installed version cannot be read or the comparison throws, any remote
            // version that does not normalise to "1.0.0" counts as new. For example "1..2" throws
            // in compareVersions and is reported as new.
            Log.e("DialogStyle", "Error comparing versions", e);
            return !normalizeVersion(latestVersion)
                .equals("1.0.0");
        }
    }
    
    /**
     * Posted to the main thread. On the normal path an installed "1.9" against a remote "v1.10"
     * compares 1.10.0 > 1.9.0, so this dialog appears.
     */
    private static void showUpdateDialog(final Context context, final UpdateInfo updateInfo) {
        getMainHandler().post(() -> {
            try {
                // The earlier tracked dialog is dismissed before the Activity checks, so it closes
                // even when this dialog then returns without showing.
                dismissCurrentDialog();
                
                if (!(context instanceof Activity)) return;
                final Activity activity = (Activity) context;
                if (activity.isFinishing() || activity.isDestroyed()) return;
                
                final ThemeColors colors = getThemeColors(context);
                
                final Dialog updateDialog = new Dialog(context);
                // Tracked as the current dialog so a later update dialog or cleanup can dismiss
                // it. The dismiss listener below clears the slot.
                setCurrentDialog(updateDialog);
                
                updateDialog.setCancelable(false);
                updateDialog.setCanceledOnTouchOutside(false);
                updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                
                Window window = updateDialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams wlp = window.getAttributes();
                    wlp.width = (int) (getScreenWidth(context) * 0.9f);
                    wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    wlp.gravity = Gravity.CENTER;
                    window.setAttributes(wlp);
                
                    // The dialog window paints its own status and navigation bar backgrounds, both
                    // black.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.BLACK);
                    window.setNavigationBarColor(Color.BLACK);
                }
                
                final LinearLayout mainContainer = new LinearLayout(context);
                mainContainer.setOrientation(LinearLayout.VERTICAL);
                mainContainer.setGravity(Gravity.CENTER);
                mainContainer.setBackgroundColor(Color.BLACK);
                
                final LinearLayout dialogLayout = new LinearLayout(context);
                dialogLayout.setOrientation(LinearLayout.VERTICAL);
                
                LinearLayout.LayoutParams dialogParams = new LinearLayout.LayoutParams(
                    (int) (getScreenWidth(context) * 0.85f), 
                    ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogLayout.setLayoutParams(dialogParams);
                dialogLayout.setGravity(Gravity.CENTER);
                
                setDialogBackground(dialogLayout, context, dpToPx(context, 28));
                
                dialogLayout.setElevation(dpToPx(context, 24));
                dialogLayout.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        int cornerPx = dpToPx(context, 28);
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerPx);
                    }
                });
                dialogLayout.setClipToOutline(true);
                
                int padding = dpToPx(context, 24);
                dialogLayout.setPadding(padding, padding, padding, padding);
                
                LinearLayout headerLayout = new LinearLayout(context);
                headerLayout.setOrientation(LinearLayout.VERTICAL);
                headerLayout.setGravity(Gravity.CENTER);
                headerLayout.setPadding(0, 0, 0, dpToPx(context, 20));
                
                TextView titleView = new TextView(context);
                titleView.setText(updateInfo.title != null ? updateInfo.title : "Update Available");
                titleView.setTextSize(22);
                titleView.setTypeface(getFont(context));
                titleView.setTextColor(colors.textPrimary);
                titleView.setGravity(Gravity.CENTER);
                titleView.setPadding(0, 0, 0, dpToPx(context, 8));
                headerLayout.addView(titleView);
                
                TextView versionView = new TextView(context);
                String displayVersion = updateInfo.version != null ? updateInfo.version : "";
                versionView.setText("Version " + displayVersion);
                versionView.setTextSize(16);
                versionView.setTextColor(Color.parseColor("#FF375F"));
                versionView.setTypeface(getFont(context));
                versionView.setGravity(Gravity.CENTER);
                versionView.setPadding(0, 0, 0, dpToPx(context, 16));
                headerLayout.addView(versionView);
                
                dialogLayout.addView(headerLayout);
                
                View separator = new View(context);
                LinearLayout.LayoutParams sepParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(context, 1));
                separator.setLayoutParams(sepParams);
                separator.setBackgroundColor(colors.border);
                dialogLayout.addView(separator);
                
                TextView descView = new TextView(context);
                String subtitle = updateInfo.subtitle != null ? updateInfo.subtitle : "A new version is available with improvements and bug fixes.";
                descView.setText(subtitle);
                descView.setTextSize(15);
                descView.setTextColor(Color.WHITE);
                descView.setTypeface(getFont(context));
                descView.setGravity(Gravity.CENTER);
                descView.setPadding(dpToPx(context, 8), dpToPx(context, 16), dpToPx(context, 8), dpToPx(context, 20));
                dialogLayout.addView(descView);
                
                LinearLayout socialLayout = new LinearLayout(context);
                socialLayout.setOrientation(LinearLayout.HORIZONTAL);
                socialLayout.setGravity(Gravity.CENTER);
                socialLayout.setPadding(0, 0, 0, dpToPx(context, 20));
                
                int iconSize = dpToPx(context, 56);
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
                iconParams.setMargins(dpToPx(context, 8), 0, dpToPx(context, 8), 0);
                
                ImageView telegramIcon = new ImageView(context);
                telegramIcon.setLayoutParams(iconParams);
                telegramIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                setIconWithFallback(telegramIcon, context, Constants.ASSET_TELEGRAM, "T", Color.parseColor("#0088CC"));
                telegramIcon.setOnClickListener(v -> {
                    showLinkOptionsDialog(context, Constants.TELEGRAM_URL, "Telegram");
                });
                socialLayout.addView(telegramIcon);
                
                ImageView youtubeIcon = new ImageView(context);
                youtubeIcon.setLayoutParams(iconParams);
                youtubeIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                setIconWithFallback(youtubeIcon, context, Constants.ASSET_YOUTUBE, "Y", Color.parseColor("#FF0000"));
                youtubeIcon.setOnClickListener(v -> {
                    showLinkOptionsDialog(context, Constants.YOUTUBE_URL, "YouTube");
                });
                socialLayout.addView(youtubeIcon);
                
                ImageView paypalIcon = new ImageView(context);
                paypalIcon.setLayoutParams(iconParams);
                paypalIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                setIconWithFallback(paypalIcon, context, Constants.ASSET_PAYPAL, "P", Color.parseColor("#003087"));
                paypalIcon.setOnClickListener(v -> {
                    showLinkOptionsDialog(context, Constants.PAYPAL_URL, "PayPal");
                });
                socialLayout.addView(paypalIcon);

                ImageView danaIcon = new ImageView(context);
                danaIcon.setLayoutParams(iconParams);
                danaIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                setIconWithFallback(danaIcon, context, Constants.ASSET_DANA, "D", Color.parseColor("#118EEA"));
                danaIcon.setOnClickListener(v -> {
                    showLinkOptionsDialog(context, Constants.DANA_URL, "Dana");
                });
                socialLayout.addView(danaIcon);
                
                dialogLayout.addView(socialLayout);
                
                LinearLayout infoLayout = new LinearLayout(context);
                infoLayout.setOrientation(LinearLayout.HORIZONTAL);
                infoLayout.setGravity(Gravity.CENTER_VERTICAL);
                infoLayout.setPadding(dpToPx(context, 16), dpToPx(context, 12), dpToPx(context, 16), dpToPx(context, 12));
                
                GradientDrawable infoBackground = new GradientDrawable();
                infoBackground.setCornerRadius(dpToPx(context, 12));
                infoBackground.setColor(Color.parseColor("#1AFF375F"));
                infoLayout.setBackground(infoBackground);
                
                ImageView infoIcon = new ImageView(context);
                infoIcon.setImageResource(android.R.drawable.ic_menu_info_details);
                infoIcon.setColorFilter(Color.WHITE);
                LinearLayout.LayoutParams iconInfoParams = new LinearLayout.LayoutParams(
                    dpToPx(context, 24), dpToPx(context, 24));
                infoIcon.setLayoutParams(iconInfoParams);
                infoLayout.addView(infoIcon);
                
                TextView infoText = new TextView(context);
                infoText.setText("How to update: Click the download button above and install the APK");
                infoText.setTextSize(12);
                infoText.setTextColor(Color.WHITE);
                infoText.setTypeface(getFont(context));
                infoLayout.addView(infoText);
                
                dialogLayout.addView(infoLayout);
                
                LinearLayout buttonLayout = new LinearLayout(context);
                buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
                buttonLayout.setGravity(Gravity.CENTER);
                buttonLayout.setPadding(0, dpToPx(context, 24), 0, 0);
                
                Button updateButton = createButton(context, "DOWNLOAD", true, colors);
                LinearLayout.LayoutParams updateBtnParams = new LinearLayout.LayoutParams(
                    0, dpToPx(context, 52), 1f);
                updateBtnParams.setMargins(0, 0, dpToPx(context, 8), 0);
                updateButton.setLayoutParams(updateBtnParams);
                updateButton.setOnClickListener(v -> {
                    applyHapticFeedback(v);
                    // Opens the link only when the URL is non-empty. The dialog stays open
                    // afterwards.
                    if (updateInfo.update_url != null && !updateInfo.update_url.isEmpty()) {
                        openUrlDirect(context, updateInfo.update_url);
                    }
                });
                buttonLayout.addView(updateButton);
                
                if (updateInfo.show_close_button) {
                    Button remindButton = createButton(context, "maybe later", false, colors);
                    LinearLayout.LayoutParams remindBtnParams = new LinearLayout.LayoutParams(
                        0, dpToPx(context, 52), 1f);
                    remindBtnParams.setMargins(dpToPx(context, 8), 0, 0, 0);
                    remindButton.setLayoutParams(remindBtnParams);
                    remindButton.setOnClickListener(v -> {
                        applyHapticFeedback(v);
                        
                        SharedPreferences prefs = context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
                        // Prefers the URL saved by runUpdateCheck and falls back to this object's
                        // URL when none was stored, as on the forced path.
                        String updateUrl = prefs.getString(Constants.KEY_UPDATE_URL, updateInfo.update_url);
                        showUpdateNotification(context, updateInfo.version, updateUrl);
                        
                        dismissDialog(updateDialog);
                    });
                    buttonLayout.addView(remindButton);
                }
                
                dialogLayout.addView(buttonLayout);
                mainContainer.addView(dialogLayout);
                updateDialog.setContentView(mainContainer);
                
                // Clears the slot unconditionally, even if another dialog has become current in
                // the meantime.
                updateDialog.setOnDismissListener(dialog -> {
                    setCurrentDialog(null);
                });
                
                updateDialog.show();
                animateDialogShow(dialogLayout);
                
            } catch (Exception e) {
                Log.e("DialogStyle", "Error in showUpdateDialog", e);
            }
        });
    }
    
    /**
     * Posts a notification whose tap and "GET IT NOW" action both open updateUrl, with a second
     * action for the channel link.
     */
    private static void showUpdateNotification(Context context, String version, String updateUrl) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context);
        }

        // Buat intent untuk tombol Telegram
        Intent telegramIntent = new Intent(Intent.ACTION_VIEW);
        telegramIntent.setData(Uri.parse(Constants.TELEGRAM_URL));
        telegramIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request codes 1 and 0 keep the two PendingIntents distinct, so FLAG_UPDATE_CURRENT does
        // not merge them. FLAG_IMMUTABLE is added from API 23.
        PendingIntent telegramPendingIntent = PendingIntent.getActivity(
                context, 1, telegramIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                        : PendingIntent.FLAG_UPDATE_CURRENT
        );

        Intent downloadIntent = new Intent(Intent.ACTION_VIEW);
        downloadIntent.setData(Uri.parse(updateUrl));
        downloadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                downloadIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M 
                    ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    : PendingIntent.FLAG_UPDATE_CURRENT
        );

        // replace removes every "v", not only a leading one.
        String cleanVersion = version.replace("v", "").trim();
        
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, Constants.CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("Update Available - " + cleanVersion)
                .setContentText("Tap to download the latest version of Rudi Santoso")
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText("Tap to download the latest version of Rudi Santoso\n\n" +
                                "✨ New improvements\n" +
                                "🐛 Bug fixes\n" +
                                "⚡ Performance optimization"))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .addAction(0, "GET IT NOW", pendingIntent)
                .addAction(0, "Telegram", telegramPendingIntent) // Tambahkan aksi Telegram
                .setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Reusing UPDATE_NOTIFICATION_ID replaces any earlier update notification.
        notificationManager.notify(Constants.UPDATE_NOTIFICATION_ID, builder.build());
    }
    
    /**
     * Safe to call on each notification. Recreating an existing channel id only updates its name
     * and description, so the vibration and light settings take effect only on first creation.
     */
    private static void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    Constants.CHANNEL_ID,
                    Constants.CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.setDescription("Channel for update notifications");
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{0, 500, 200, 500});
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            }
            
            NotificationManager notificationManager = 
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }
    
    /**
     * Entry point, expected on the main thread because checkForUpdate does nothing elsewhere. It
     * schedules the reminder, runs the interval-gated update check, then posts the donation
     * dialog.
     */
    public static void LantaRio(final Context context) {
        final Context appCtx = getContext(context);
        if (appCtx == null) return;

        scheduleDonationReminder(appCtx);

        SharedPreferences prefs = appCtx.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        
        long lastCheck = prefs.getLong(Constants.KEY_LAST_UPDATE_CHECK, 0);
        long currentTime = System.currentTimeMillis();
        
        // On first run lastCheck is 0, so the difference far exceeds 86,400,000 ms and a check
        // always starts.
        if (currentTime - lastCheck >= Constants.UPDATE_CHECK_INTERVAL) {
            checkForUpdate(appCtx);
        }
        
        // The posted task holds the context only weakly, so a queued dialog does not keep a
        // destroyed Activity alive.
        final WeakReference<Context> contextRef = new WeakReference<>(appCtx);
        getMainHandler().post(() -> {
            Context c = contextRef.get();
            if (c != null) {
                showDonationDialog(c);
            }
        });
    }
    
    /**
     * Opens the URL through a system chooser. If that throws, it retries a plain view intent, but
     * only when some activity resolves it.
     */
    private static void openUrlDirect(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            
            Intent chooserIntent = Intent.createChooser(intent, "Open with");
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooserIntent);
        } catch (Exception e) {
            Intent fallbackIntent = new Intent(Intent.ACTION_VIEW);
            fallbackIntent.setData(Uri.parse(url));
            fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            
            // Without a resolving activity the call does nothing, rather than throwing.
            if (fallbackIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(fallbackIntent);
            }
        }
    }
    
    /**
     * Shown only for a live Activity. It is cancelable, and only its two buttons go on to the main
     * dialog, so back or an outside tap ends the chain here.
     */
    private static void showDonationDialog(final Context context) {
        if (!(context instanceof Activity)) return;
        final Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) return;

        SharedPreferences prefs = context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        boolean dontShowAgain = prefs.getBoolean(Constants.KEY_DONATION_DONT_SHOW, false);
        
        // With the donation opt-out stored, the donation screen is skipped and the main dialog
        // opens directly.
        if (dontShowAgain) {
            showMainDialog(context);
            return;
        }

        final ThemeColors colors = getThemeColors(context);
        final Dialog donationDialog = new Dialog(context);

        // This dialog is not stored as current, but its dismiss listener still clears the slot.
        donationDialog.setCancelable(true);
        donationDialog.setCanceledOnTouchOutside(true);
        donationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = donationDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = (int) (getScreenWidth(context) * 0.85f);
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
        }

        final LinearLayout dialogLayout = new LinearLayout(context);
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams dialogParams = new LinearLayout.LayoutParams(
            (int) (getScreenWidth(context) * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogLayout.setLayoutParams(dialogParams);
        dialogLayout.setGravity(Gravity.CENTER);
        setDialogBackground(dialogLayout, context, dpToPx(context, 24));
        dialogLayout.setPadding(dpToPx(context, 20), dpToPx(context, 20), dpToPx(context, 20), dpToPx(context, 20));

        LinearLayout headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.setGravity(Gravity.CENTER);
        headerLayout.setPadding(0, 0, 0, dpToPx(context, 16));

        TextView emoji = new TextView(context);
        emoji.setText("🐳");
        emoji.setTextSize(48);
        emoji.setGravity(Gravity.CENTER);
        emoji.setPadding(0, 0, 0, dpToPx(context, 12));
        headerLayout.addView(emoji);

        TextView title = new TextView(context);
        title.setText("Support Rudi Santoso");
        title.setTextSize(20);
        title.setTypeface(getFont(context));
        title.setTextColor(colors.textPrimary);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 0, 0, dpToPx(context, 8));
        headerLayout.addView(title);

        TextView subtitle = new TextView(context);
        subtitle.setText("Your donation helps me create more mods");
        subtitle.setTextSize(14);
        subtitle.setTextColor(colors.textSecondary);
        subtitle.setTypeface(getFont(context));
        subtitle.setGravity(Gravity.CENTER);
        subtitle.setPadding(0, 0, 0, dpToPx(context, 16));
        headerLayout.addView(subtitle);

        dialogLayout.addView(headerLayout);

        View separator = new View(context);
        LinearLayout.LayoutParams sepParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(context, 1));
        separator.setLayoutParams(sepParams);
        separator.setBackgroundColor(colors.border);
        dialogLayout.addView(separator);

        LinearLayout buttonsContainer = new LinearLayout(context);
        buttonsContainer.setOrientation(LinearLayout.VERTICAL);
        buttonsContainer.setPadding(0, dpToPx(context, 20), 0, dpToPx(context, 20));

        // The subtitles are display text only. The platform argument decides the icon, the
        // fallback colour and the URL.
        LinearLayout telegramButton = createDonationButton(context, "Telegram", "telegram.example/rudichannel", "Telegram", "#0088CC", colors);
        buttonsContainer.addView(telegramButton);

        LinearLayout youtubeButton = createDonationButton(context, "YouTube", "youtube.example/@rudichannel", "YouTube", "#FF0000", colors);
        buttonsContainer.addView(youtubeButton);

        LinearLayout paypalButton = createDonationButton(context, "PayPal", "paypal.example/rudipay", "PayPal", "#003087", colors);
        buttonsContainer.addView(paypalButton);

        LinearLayout danaButton = createDonationButton(context, "Dana", "dana.id", "Dana", "#118EEA", colors);
        buttonsContainer.addView(danaButton);

        dialogLayout.addView(buttonsContainer);
        
        LinearLayout checkboxLayout = new LinearLayout(context);
        checkboxLayout.setOrientation(LinearLayout.HORIZONTAL);
        checkboxLayout.setGravity(Gravity.CENTER_VERTICAL);
        checkboxLayout.setPadding(0, dpToPx(context, 8), 0, dpToPx(context, 16));
        
        final CheckBox dontShowCheckbox = new CheckBox(context);
        dontShowCheckbox.setText("Don't show this again");
        dontShowCheckbox.setTextSize(13);
        dontShowCheckbox.setTextColor(colors.textSecondary);
        dontShowCheckbox.setTypeface(getFont(context));
        dontShowCheckbox.setPadding(dpToPx(context, 4), 0, 0, 0);
        checkboxLayout.addView(dontShowCheckbox);
        
        dialogLayout.addView(checkboxLayout);
        
        Button laterButton = createButton(context, "Maybe Later", false, colors);
        LinearLayout.LayoutParams laterParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(context, 44));
        laterButton.setLayoutParams(laterParams);
        laterButton.setOnClickListener(v -> {
            applyHapticFeedback(v);
            // Both buttons write the checkbox state on every press, so an unchecked box turns a
            // previous opt-out back off.
            if (dontShowCheckbox.isChecked()) {
                prefs.edit().putBoolean(Constants.KEY_DONATION_DONT_SHOW, true).apply();
            } else {
                prefs.edit().putBoolean(Constants.KEY_DONATION_DONT_SHOW, false).apply();
            }
            dismissDialog(donationDialog);
            // dismissDialog itself posts the dismiss, so the 200 ms delay opens the main dialog
            // only after this one has closed.
            getMainHandler().postDelayed(() -> showMainDialog(context), 200);
        });
        dialogLayout.addView(laterButton);

        Button continueButton = createButton(context, "CONTINUE", true, colors);
        LinearLayout.LayoutParams continueParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(context, 44));
        continueParams.setMargins(0, dpToPx(context, 8), 0, 0);
        continueButton.setLayoutParams(continueParams);
        continueButton.setOnClickListener(v -> {
            applyHapticFeedback(v);
            if (dontShowCheckbox.isChecked()) {
                prefs.edit().putBoolean(Constants.KEY_DONATION_DONT_SHOW, true).apply();
            } else {
                prefs.edit().putBoolean(Constants.KEY_DONATION_DONT_SHOW, false).apply();
            }
            dismissDialog(donationDialog);
            getMainHandler().postDelayed(() -> showMainDialog(context), 200);
        });
        dialogLayout.addView(continueButton);

        donationDialog.setContentView(dialogLayout);
        
        // Unlike the other dialogs, the entrance animation starts from the show listener rather
        // than after show().
        donationDialog.setOnShowListener(dialog -> {
            animateDialogShow(dialogLayout);
        });
        
        // Clears the slot whenever this dialog closes, whichever dialog was current.
        donationDialog.setOnDismissListener(dialog -> {
            setCurrentDialog(null);
        });
        
        donationDialog.show();
    }
    
    /**
     * Shows a toast once on first run and then at most every seven days (604,800,000 ms), 45
     * seconds after the call.
     */
    private static void scheduleDonationReminder(final Context context) {
        SharedPreferences prefs = context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        
        long lastReminder = prefs.getLong(Constants.KEY_LAST_DONATION_REMINDER, 0);
        long currentTime = System.currentTimeMillis();
        
        boolean shouldShow = false;
        
        // A stored 0 means no reminder has been recorded, so the first call always qualifies.
        if (lastReminder == 0) {
            shouldShow = true;
        } else {
            long timeSinceLastReminder = currentTime - lastReminder;
            shouldShow = timeSinceLastReminder >= Constants.DONATION_REMINDER_INTERVAL;
        }
        
        if (shouldShow) {
            // The timestamp is written before the delay, so a reminder counts as given even if the
            // Activity is gone when the 45 s have passed.
            prefs.edit().putLong(Constants.KEY_LAST_DONATION_REMINDER, currentTime).apply();
            
            getMainHandler().postDelayed(() -> {
                Context ctx = getContext(context);
                if (ctx != null && ctx instanceof Activity) {
                    showDonationReminderToast(ctx);
                }
            }, 45000); 
        }
    }
    
    /**
     * Shows the toast only when the context unwraps to an Activity.
     */
    private static void showDonationReminderToast(Context context) {
        Context ctx = getContext(context);
        if (ctx == null) return;
        
        if (ctx instanceof Activity) {
            Toast.makeText(ctx, 
                "❤️ Subscribe to my YouTube channel for more mods! youtube.example/@rudichannel", 
                Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * A full-width row with icon, title, subtitle and copy icon. A tap opens the link options and
     * a long press shows a hint toast. platform must be non-empty, since its first character
     * becomes the fallback letter.
     */
    private static LinearLayout createDonationButton(Context context, String title, String subtitle, String platform, String colorHex, ThemeColors colors) {
        LinearLayout button = new LinearLayout(context);
        button.setOrientation(LinearLayout.HORIZONTAL);
        button.setGravity(Gravity.CENTER_VERTICAL);
        button.setPadding(dpToPx(context, 16), dpToPx(context, 12), dpToPx(context, 16), dpToPx(context, 12));
        
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dpToPx(context, 12));
        background.setColor(colors.border);
        background.setStroke(1,Color.BLACK);
        button.setBackground(background);
        
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, dpToPx(context, 8));
        button.setLayoutParams(params);
        
        ImageView icon = new ImageView(context);
        int iconSize = dpToPx(context, Constants.ICON_SIZE_DP);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconParams.setMargins(0, 0, dpToPx(context, 12), 0);
        icon.setLayoutParams(iconParams);
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        
        String assetName = "";
        String fallbackText = platform.substring(0, 1);
        // An unrecognised platform keeps DEFAULT_COLOR -1, which as an ARGB int is opaque white,
        // and uses "default.png" and an empty URL.
        int fallbackColor = Constants.DEFAULT_COLOR;
        
        if (platform.equals("Telegram")) {
            assetName = Constants.ASSET_TELEGRAM;
            fallbackColor = Color.parseColor("#0088CC");
        } else if (platform.equals("YouTube")) {
            assetName = Constants.ASSET_YOUTUBE;
            fallbackColor = Color.parseColor("#FF0000");
        } else if (platform.equals("PayPal")) {
            assetName = Constants.ASSET_PAYPAL;
            fallbackColor = Color.parseColor("#003087");
        } else if (platform.equals("Dana")) {
            assetName = Constants.ASSET_DANA;
            fallbackColor = Color.parseColor("#118EEA");
        } else if (platform.equals("Rating")) {
            assetName = Constants.ASSET_RATING;
            fallbackColor = Color.parseColor("#0088CC");
        } else {
            assetName = "default.png";
        }
        
        setIconWithFallback(icon, context, assetName, fallbackText, fallbackColor);
        button.addView(icon);
        
        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
            0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        textLayout.setLayoutParams(textParams);
        
        TextView titleText = new TextView(context);
        titleText.setText(title);
        titleText.setTextSize(15);
        titleText.setTypeface(getFont(context));
        titleText.setTextColor(Color.WHITE);
        textLayout.addView(titleText);
        
        TextView subtitleText = new TextView(context);
        subtitleText.setText(subtitle);
        subtitleText.setTextSize(12);
        subtitleText.setTypeface(getFont(context));
        subtitleText.setTextColor(colors.textSecondary);
        textLayout.addView(subtitleText);
        
        button.addView(textLayout);
        
        ImageView copyIcon = createCopyCreditIcon(context, colors);
        button.addView(copyIcon);
        
        // The long press on the row only shows a hint. The copy icon inside handles its own taps
        // separately.
        setupDonationTooltip(button, context, "Tap to open " + platform + ", long press to copy");
        
        // The same platform strings select the URL as selected the icon, so the two chains must
        // stay in step.
        String url = "";
        if (platform.equals("Telegram")) {
            url = Constants.TELEGRAM_URL;
        } else if (platform.equals("YouTube")) {
            url = Constants.YOUTUBE_URL;
        } else if (platform.equals("PayPal")) {
            url = Constants.PAYPAL_URL;
        } else if (platform.equals("Dana")) {
            url = Constants.DANA_URL;
        } else if (platform.equals("Rating")) {
            url = Constants.RATING_URL;
        }
        final String finalUrl = url;
        
        button.setOnClickListener(v -> {
            applyHapticFeedback(v);
            showLinkOptionsDialog(context, finalUrl, platform);
        });
        
        return button;
    }
    
    /**
     * A 38 dp framework edit icon, tinted with the secondary text colour. Tapping it copies the
     * credit text.
     */
    private static ImageView createCopyCreditIcon(Context context, ThemeColors colors) {
        ImageView iconView = new ImageView(context);
        int iconSize = dpToPx(context, 38);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconParams.setMargins(dpToPx(context, 8), 0, 0, 0);
        iconView.setLayoutParams(iconParams);
        iconView.setImageResource(android.R.drawable.ic_menu_edit);
        iconView.setColorFilter(colors.textSecondary);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconView.setContentDescription("Copy Credits");
        
        iconView.setOnClickListener(v -> {
            applyHapticFeedback(v);
            copyCreditText(context);
        });
        
        return iconView;
    }
    
    /**
     * Puts CREDIT_TEXT on the clipboard under the label "Credits" and confirms with a toast.
     */
    private static void copyCreditText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Credits", Constants.CREDIT_TEXT);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "Credits copied to clipboard!", Toast.LENGTH_SHORT).show();
    }
    
    /**
     * The long press only shows tooltipText and returns true, so no click follows.
     */
    private static void setupDonationTooltip(final View view, final Context context, final String tooltipText) {
        view.setOnLongClickListener(v -> {
            Toast.makeText(context, tooltipText, Toast.LENGTH_SHORT).show();
            return true;
        });
    }
    
    /**
     * Returns without showing anything unless context is an Activity, and does not check whether
     * that Activity is finishing. This dialog is never stored as the current dialog.
     */
    private static void showLinkOptionsDialog(final Context context, final String url, final String platformName) {
        if (!(context instanceof Activity)) return;

        final ThemeColors colors = getThemeColors(context);
        final Dialog optionsDialog = new Dialog(context);

        optionsDialog.setCancelable(true);
        optionsDialog.setCanceledOnTouchOutside(true);
        optionsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = optionsDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = (int) (getScreenWidth(context) * 0.85f);
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
        }

        final LinearLayout optionsLayout = new LinearLayout(context);
        optionsLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams optionsParams = new LinearLayout.LayoutParams(
            (int) (getScreenWidth(context) * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        optionsLayout.setLayoutParams(optionsParams);
        optionsLayout.setGravity(Gravity.CENTER);
        setDialogBackground(optionsLayout, context, dpToPx(context, 24));
        optionsLayout.setPadding(dpToPx(context, 24), dpToPx(context, 24), dpToPx(context, 24), dpToPx(context, 24));

        LinearLayout headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.setGravity(Gravity.CENTER);
        headerLayout.setPadding(0, 0, 0, dpToPx(context, 16));

        TextView title = new TextView(context);
        title.setText("Open Link");
        title.setTextSize(20);
        title.setTypeface(getFont(context));
        title.setTextColor(colors.textPrimary);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 0, 0, dpToPx(context, 8));
        headerLayout.addView(title);

        TextView platform = new TextView(context);
        platform.setText(platformName);
        platform.setTextSize(16);
        platform.setTextColor(Color.parseColor("#FF375F"));
        platform.setTypeface(getFont(context));
        platform.setGravity(Gravity.CENTER);
        platform.setPadding(0, 0, 0, dpToPx(context, 16));
        headerLayout.addView(platform);

        optionsLayout.addView(headerLayout);

        View separator = new View(context);
        LinearLayout.LayoutParams sepParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(context, 1));
        separator.setLayoutParams(sepParams);
        separator.setBackgroundColor(colors.border);
        optionsLayout.addView(separator);

        Button openButton = createButton(context, "OPEN LINK DIRECTLY", true, colors);
        LinearLayout.LayoutParams openParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(context, 48));
        openParams.setMargins(0, dpToPx(context, 16), 0, dpToPx(context, 8));
        openButton.setLayoutParams(openParams);
        // Starts the intent first, then dismisses, so the chooser opens while this dialog is
        // closing.
        openButton.setOnClickListener(v -> {
            applyHapticFeedback(v);
            openUrlDirect(context, url);
            optionsDialog.dismiss();
        });
        optionsLayout.addView(openButton);

        Button copyButton = createButton(context, "COPY LINK", false, colors);
        LinearLayout.LayoutParams copyParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(context, 48));
        copyParams.setMargins(0, 0, 0, dpToPx(context, 16));
        copyButton.setLayoutParams(copyParams);
        // The clip label is "<platform> URL", as in the social-icon long press. The confirmation
        // toast text is in Indonesian.
        copyButton.setOnClickListener(v -> {
            applyHapticFeedback(v);
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(platformName + " URL", url);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "Link " + platformName + " disalin!", Toast.LENGTH_SHORT).show();
            optionsDialog.dismiss();
        });
        optionsLayout.addView(copyButton);

        optionsDialog.setContentView(optionsLayout);
        optionsDialog.show();
    }
    
    /**
     * Shown for an Activity unless suppressed. It is tracked as the current dialog and sized to
     * half the screen width.
     */
    private static void showMainDialog(final Context context) {
        if (!(context instanceof Activity)) {
            return;
        }

        final ThemeColors colors = getThemeColors(context);
        final SharedPreferences prefs = context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        // Suppressed only while the flag is set and less than 5 h (18,000,000 ms) have passed
        // since the last show time. If the box was ticked at 10:00, the dialog returns after 15:00
        // even though the flag stays true.
        if (prefs.getBoolean(Constants.KEY_DONT_SHOW_AGAIN, false)
                && System.currentTimeMillis() - prefs.getLong(Constants.KEY_LAST_SHOW_TIME, 0) < 5L * 60 * 60 * 1000) {
            return;
        }
        final Dialog mainDialog = new Dialog(context);
        // Registered as current before the window check, so a return on a null window leaves this
        // unshown dialog tracked.
        setCurrentDialog(mainDialog);

        mainDialog.setCancelable(true);
        mainDialog.setCanceledOnTouchOutside(true);
        mainDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = mainDialog.getWindow();
        if (window == null) {
            return; 
        }
        
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();
        // DIALOG_WIDTH_RATIO 0.5 on a 1080 px wide screen gives a 540 px window and card.
        wlp.width = (int) (getScreenWidth(context) * Constants.DIALOG_WIDTH_RATIO);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);

        final LinearLayout dialogLayout = new LinearLayout(context);
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        
        LinearLayout.LayoutParams dialogParams = new LinearLayout.LayoutParams(
            (int) (getScreenWidth(context) * Constants.DIALOG_WIDTH_RATIO), 
            ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogLayout.setLayoutParams(dialogParams);
        dialogLayout.setGravity(Gravity.CENTER);
        
        setDialogBackground(dialogLayout, context, dpToPx(context, 28));
        
        int padding = dpToPx(context, Constants.PADDING_DP);
        dialogLayout.setPadding(padding, padding, padding, padding);

        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setGravity(Gravity.CENTER);

        final ImageView logoImage = createLogoImage(context, Constants.ASSET_LOGO1, Constants.COLOR_GRADIENT_START, colors);
        final LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(
            dpToPx(context, Constants.LOGO_SIZE_DP), dpToPx(context, Constants.LOGO_SIZE_DP));
        logoParams.setMargins(0, 0, dpToPx(context, 16), 0);
        logoImage.setLayoutParams(logoParams);
        titleLayout.addView(logoImage);

        LinearLayout titleTextLayout = new LinearLayout(context);
        titleTextLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(
            0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        titleTextLayout.setLayoutParams(titleTextParams);

        final TextView title = new TextView(context);
        title.setText("RUDI SANTOSO");
        title.setTextSize(Constants.TITLE_SIZE_SP);
        title.setTypeface(getFont(context));
        title.setTextColor(Constants.COLOR_GRADIENT_START);
        title.setId(View.generateViewId());
        titleTextLayout.addView(title);

        final TextView subtitle = new TextView(context);
        subtitle.setText("Modder From Indonesia");
        subtitle.setTextSize(Constants.SUBTITLE_SIZE_SP);
        subtitle.setTextColor(colors.textSecondary);
        subtitle.setTypeface(getFont(context));
        titleTextLayout.addView(subtitle);

        titleLayout.addView(titleTextLayout);
        dialogLayout.addView(titleLayout);

        dialogLayout.addView(createSeparator(context, colors, 16));

        LinearLayout iconsContainer = new LinearLayout(context);
        iconsContainer.setOrientation(LinearLayout.HORIZONTAL);
        iconsContainer.setGravity(Gravity.CENTER);
        iconsContainer.setPadding(0, 0, 0, dpToPx(context, 16));

        iconsContainer.addView(createIconWithBackground(context, Constants.ASSET_TELEGRAM, Constants.DEFAULT_COLOR, "Join Telegram", Constants.TELEGRAM_URL, colors));

        // Each of these click listeners replaces the link-dialog tap set by
        // createIconWithBackground. The long-press copy of the URL given here stays.
        ImageView aboutIcon = createIconWithBackground(context, Constants.ASSET_ABOUT, Constants.DEFAULT_COLOR, "About Modder", "", colors);
        aboutIcon.setOnClickListener(v -> {
            applyHapticFeedback(v);
            showAboutModderDialog(context);
        });
        iconsContainer.addView(aboutIcon);

        ImageView ratingIcon = createIconWithBackground(context, Constants.ASSET_RATING, Constants.DEFAULT_COLOR, "Give Rating", Constants.RATING_URL, colors);
        ratingIcon.setOnClickListener(v -> {
            applyHapticFeedback(v);
            showLinkOptionsDialog(context, Constants.RATING_URL, "Rating");
        });
        iconsContainer.addView(ratingIcon);

        // Re-sets a listener identical to the one createCopyCreditIcon already installs.
        ImageView copyIcon = createCopyCreditIcon(context, colors);
        copyIcon.setOnClickListener(v -> {
            applyHapticFeedback(v);
            copyCreditText(context);
        });
        iconsContainer.addView(copyIcon);

        dialogLayout.addView(iconsContainer);
        
        LinearLayout versionContainer = new LinearLayout(context);
        versionContainer.setOrientation(LinearLayout.HORIZONTAL);
        versionContainer.setGravity(Gravity.CENTER);
        versionContainer.setPadding(0, 0, 0, dpToPx(context, 8));
        
        // Shows "v" plus the installed versionName, or "v1.0.0" when the lookup throws.
        TextView versionText = new TextView(context);
        try {
            String version = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), 0)
                .versionName;
            versionText.setText("v" + version);
        } catch (Exception e) {
            versionText.setText("v1.0.0");
        }
        versionText.setTextSize(14);
        versionText.setTextColor(colors.textHint);
        versionText.setTypeface(getFont(context));
        versionText.setGravity(Gravity.CENTER);
        
        versionContainer.addView(versionText);
        dialogLayout.addView(versionContainer);

        LinearLayout buttonLayout = new LinearLayout(context);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonLayout.setLayoutParams(buttonLayoutParams);
        buttonLayout.setGravity(Gravity.CENTER);

        // Disabled for about five seconds, with the countdown handler updating the label each
        // second.
        final Button closeBtn = createButton(context, "CLOSE (5s)", false, colors);
        LinearLayout.LayoutParams closeBtnParams = new LinearLayout.LayoutParams(
            0, dpToPx(context, Constants.BUTTON_HEIGHT_DP), 1f);
        closeBtnParams.setMargins(0, 0, dpToPx(context, 8), 0);
        closeBtn.setLayoutParams(closeBtnParams);
        closeBtn.setEnabled(false);
        final Handler countdownHandler = new Handler(Looper.getMainLooper());
        
        // The first run, posted just after show, shows "CLOSE (4s)". Later runs at 1 s intervals
        // show 3, 2, 1 and 0. The run at about 5 s switches to "CLOSE" and enables the button.
        final Runnable countdownRunnable = new Runnable() {
            int seconds = 5;
            final int SECOND_MS = 1000;

            @Override
            public void run() {
                if (seconds > 0) {
                    seconds--;
                    closeBtn.setText("CLOSE (" + seconds + "s)");
                    countdownHandler.postDelayed(this, SECOND_MS);
                } else {
                    closeBtn.setText("CLOSE");
                    closeBtn.setEnabled(true);
                }
            }
        };
        
        // Records the show time used by the five-hour gate, cancels the countdown and closes the
        // dialog.
        closeBtn.setOnClickListener(v -> {
            if (closeBtn.isEnabled()) {
                applyHapticFeedback(v);
                prefs.edit().putLong(Constants.KEY_LAST_SHOW_TIME, System.currentTimeMillis()).apply();
                countdownHandler.removeCallbacks(countdownRunnable);
                dismissDialog(mainDialog);
            }
        });
        buttonLayout.addView(closeBtn);

        Button joinBtn = createButton(context, "JOIN TELEGRAM", true, colors);
        LinearLayout.LayoutParams joinBtnParams = new LinearLayout.LayoutParams(
            0, dpToPx(context, Constants.BUTTON_HEIGHT_DP), 1f);
        joinBtnParams.setMargins(dpToPx(context, 8), 0, 0, 0);
        joinBtn.setLayoutParams(joinBtnParams);
        // Records the show time and opens the link options on top, but leaves the main dialog
        // open.
        joinBtn.setOnClickListener(v -> {
            applyHapticFeedback(v);
            prefs.edit().putLong(Constants.KEY_LAST_SHOW_TIME, System.currentTimeMillis()).apply();
            showLinkOptionsDialog(context, Constants.TELEGRAM_URL, "Telegram");
        });
        buttonLayout.addView(joinBtn);
        // The pulse starts before the dialog is shown. It ends only through the tag lookup in the
        // dismiss listener.
        startPulseAnimation(joinBtn);

        dialogLayout.addView(buttonLayout);

        LinearLayout checkboxLayout = new LinearLayout(context);
        checkboxLayout.setOrientation(LinearLayout.HORIZONTAL);
        checkboxLayout.setGravity(Gravity.CENTER_VERTICAL);
        checkboxLayout.setPadding(0, dpToPx(context, 12), 0, 0);
        
        final CheckBox dontShowCheckbox = new CheckBox(context);
        dontShowCheckbox.setText("Don't show this again for 5 hours");
        dontShowCheckbox.setTextSize(12);
        dontShowCheckbox.setTextColor(colors.textSecondary);
        dontShowCheckbox.setTypeface(getFont(context));
        dontShowCheckbox.setPadding(dpToPx(context, 4), 0, 0, 0);
        
        dontShowCheckbox.setChecked(false);
        // Ticking saves the flag and the current time at that moment. Unticking clears only the
        // flag, which on its own disables the gate.
        dontShowCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(Constants.KEY_DONT_SHOW_AGAIN, isChecked);
            if (isChecked) {
                editor.putLong(Constants.KEY_LAST_SHOW_TIME, System.currentTimeMillis());
            }
            editor.apply();
        });
        
        checkboxLayout.addView(dontShowCheckbox);
        dialogLayout.addView(checkboxLayout);

        mainDialog.setContentView(dialogLayout);

        // Starts the title and subtitle animations and reloads the logo, which is a cache hit if
        // the earlier load has finished.
        mainDialog.setOnShowListener(dialog -> {
            startColorAnimation(title);
            startMoveAnimation(subtitle);
            loadAndSetLogoImage(context, logoImage, Constants.ASSET_LOGO1);
            
            // Posted so the elevation animation starts after the first layout pass, raising the
            // card to 32 dp of translationZ over 800 ms.
            dialogLayout.post(() -> {
                float targetElevationPx = dpToPx(context, 32);
                dialogLayout.animate()
                    .translationZ(targetElevationPx)
                    .setDuration(800)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .start();
            });
        });

        // Stops every tracked animation, the countdown and the button pulse, and frees the
        // current-dialog slot.
        mainDialog.setOnDismissListener(dialog -> {
            stopAllAnimations();
            setCurrentDialog(null);
            
            countdownHandler.removeCallbacks(countdownRunnable);
            
            // The pulse runnable is found through the tag set by startPulseAnimation, the only
            // reference kept to it.
            Object pulseAnimationTag = joinBtn.getTag();
            if (pulseAnimationTag instanceof Runnable) {
                getMainHandler().removeCallbacks((Runnable) pulseAnimationTag);
            }
        });

        // show comes first so the countdown and the entrance animation run against an attached,
        // visible layout.
        mainDialog.show();
        countdownHandler.post(countdownRunnable);
        animateDialogShow(dialogLayout);
    }
    
    /**
     * A 1 dp line in the border colour, with verticalMargin dp of space above and below.
     */
    private static LinearLayout createSeparator(Context context, ThemeColors colors, int verticalMargin) {
        LinearLayout separatorLayout = new LinearLayout(context);
        separatorLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams sepLayoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(context, 1));
        sepLayoutParams.setMargins(0, dpToPx(context, verticalMargin), 0, dpToPx(context, verticalMargin));
        separatorLayout.setLayoutParams(sepLayoutParams);
        separatorLayout.setBackgroundColor(colors.border);
        return separatorLayout;
    }
}
