/*
 * Shared static state for the floating entry. layout measures the box the entry may move in, in
 * its parent's pixels, derives the smaller box above the continue-read bar, and places the view
 * from its saved position. The other methods test points against these boxes and give the audio
 * bar's edges in the same coordinates. Each layout call overwrites every field, so the fields
 * describe the last view laid out and read as zero before the first call.
 */
package app.novel.main.feature.ug.floating;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.View;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.audio.IAudio;

import app.novel.main.service.ReaderTheme;

/**
 * The box the floating entry may move in (in its parent's coordinates), the area left to it when
 * the continue-read bar shows, where the global audio bar is, and the entry's saved position.
 */
public final class FloatingViewHelper {
    public static final FloatingViewHelper INSTANCE = new FloatingViewHelper();
    static final String PREFS = "feed_floating_view";
    static final String KEY_X = "x";
    static final String KEY_Y = "y";

    public static int screenWidth;
    public static int screenHeight;
    /**
     * Bounds for the view's x and y. maxX and maxY never fall below minX and minY, so a view
     * bigger than the room is pinned to the minimum.
     */
    public static int minX;
    public static int maxX;
    public static int minY;
    public static int maxY;
    public static float audioMargin;
    public static float continueMinX;
    public static float continueMaxX;
    public static float continueMinY;
    public static float continueMaxY;
    /** Screen position of the entry's parent, to turn screen points into parent coordinates. */
    static int parentLeft;
    static int parentTop;

    private FloatingViewHelper() {
    }

    /**
     * Measures the box for an entry of the view's size in its parent (the display when it has no
     * laid-out parent) and puts the view at its saved position, or at the bottom right.
     */
    public static void layout(View view) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        float density = metrics.density;
        // A parent that is not a View, or that has zero size because it is not laid out yet, falls
        // back to the display size.
        View parent = view.getParent() instanceof View ? (View) view.getParent() : null;
        screenWidth = parent != null && parent.getWidth() > 0 ? parent.getWidth() : metrics.widthPixels;
        screenHeight = parent != null && parent.getHeight() > 0 ? parent.getHeight() : metrics.heightPixels;
        if (parent != null) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            parentLeft = location[0];
            parentTop = location[1];
        }
        // For example, at density 2 minX is 24 and minY is 120. A 1080x1920 parent and a 200x200
        // view then give maxX 1080-200-24 = 856 and maxY 1920-200-120 = 1600.
        minX = (int) (12 * density);
        minY = (int) (60 * density);
        maxX = Math.max(minX, screenWidth - view.getWidth() - minX);
        maxY = Math.max(minY, screenHeight - view.getHeight() - (int) (60 * density));
        audioMargin = 16 * density;
        // the continue-read bar takes the bottom of the box
        continueMinX = minX;
        continueMaxX = maxX;
        continueMinY = minY;
        // In that example continueMaxY is 1600 - 128 = 1472, which is 64dp above the full box's
        // bottom and never below minY.
        continueMaxY = Math.max(minY, maxY - 64 * density);
        SharedPreferences prefs = prefs();
        // With no saved position the view goes to the bottom-right corner of the box. Saved values
        // are clamped, so a point saved on a larger parent still lands inside.
        int x = prefs.getInt(KEY_X, maxX);
        int y = prefs.getInt(KEY_Y, maxY);
        view.setX(Math.max(minX, Math.min(maxX, x)));
        view.setY(Math.max(minY, Math.min(maxY, y)));
    }

    public static void savePosition(int x, int y) {
        prefs().edit().putInt(KEY_X, x).putInt(KEY_Y, y).apply();
    }

    public static boolean isInContinueArea(float x, float y) {
        return x >= continueMinX && x <= continueMaxX && y >= continueMinY && y <= continueMaxY;
    }

    /** Whether a screen point falls on the shown view. */
    public static boolean isTouchInView(View view, float rawX, float rawY) {
        // A view that is not VISIBLE never counts as touched. The edges are inclusive.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return rawX >= location[0] && rawX <= location[0] + view.getWidth()
                && rawY >= location[1] && rawY <= location[1] + view.getHeight();
    }

    /**
     * Each getter reads all four edges again, so it uses the bar's current position.
     */
    public static float getAudioLeft() {
        return audioBounds()[0];
    }

    public static float getAudioTop() {
        return audioBounds()[1];
    }

    public static float getAudioRight() {
        return audioBounds()[2];
    }

    public static float getAudioBottom() {
        return audioBounds()[3];
    }

    /** The audio bar's left, top, right and bottom in the entry's parent coordinates. */
    private static float[] audioBounds() {
        View bar = ReaderTheme.getService(IAudio.class).getPlayHelper().getControlLayout();
        // With no control layout the result is four zeros, which callers see as a zero-size bar at
        // the origin.
        if (bar == null) {
            return new float[4];
        }
        int[] location = new int[2];
        bar.getLocationOnScreen(location);
        // Screen position minus the parent's screen position from the last layout gives parent
        // coordinates. For example, a bar at screen y 1800 with parent top 80 gets top 1720.
        float left = location[0] - parentLeft;
        float top = location[1] - parentTop;
        return new float[]{left, top, left + bar.getWidth(), top + bar.getHeight()};
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
