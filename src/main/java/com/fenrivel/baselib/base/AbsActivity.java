/*
 * An AppCompatActivity base whose onCreate reads the page's hooks once to set up the window. It
 * sets closing on an outside touch and the background colour, then either full screen or, failing
 * that, an immersive layout under the status bar. The back key goes to handleBackPress first. The
 * remaining boolean hooks only return their defaults here, for subclasses to override.
 */
package com.fenrivel.baselib.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's pages. A page says through its hooks how its window looks (full screen,
 * immersive under the status bar, a background colour) and may take the back key first
 * (handleBackPress). The swipe-back hooks only tell whether the page allows closing by a swipe.
 */
public abstract class AbsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hooks are read only here, after super.onCreate, so a page that changes its answer
        // later does not change its window.
        setFinishOnTouchOutside(isCloseOnTouchOutside());
        Integer background = getBackgroundColor();
        if (background != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(background));
        }
        // Either spelling turns on full screen, and full screen takes precedence over immersive.
        if (isFullScreen() || isFullscreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (isImmersive() || enableImmersiveBar()) {
            // The content is laid out under the status bar, which then takes getStatusBarColor
            // (transparent unless overridden).
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(getStatusBarColor());
        }
    }

    /** The status bar's colour of an immersive page. */
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    /** The page's name in reports. */
    public String getPageName() {
        return "";
    }

    @Override
    public void onBackPressed() {
        // When handleBackPress returns true, the default back handling, which may close the page,
        // is skipped.
        if (handleBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    /** Returns true when the page took the back key itself. */
    public boolean handleBackPress() {
        return false;
    }

    /**
     * The swipe-back aliases below all lead here through enableSwipeBack. Overriding this method
     * changes every one of them, while overriding enableSwipeBack changes all of them except this
     * one.
     */
    public boolean isSwipeBackEnabled() {
        return true;
    }

    public boolean enableSwipeBack() {
        return isSwipeBackEnabled();
    }

    public boolean getSwipeBackEnabled() {
        return enableSwipeBack();
    }

    public boolean shouldSwipeBack() {
        return enableSwipeBack();
    }

    public boolean isSwipeEnabled() {
        return enableSwipeBack();
    }

    public boolean enableSlideBack() {
        return enableSwipeBack();
    }

    public boolean shouldFinishOnBack() {
        return true;
    }

    public boolean isNightModeSupported() {
        return true;
    }

    public boolean isImmersive() {
        return false;
    }

    public boolean enableImmersiveBar() {
        return false;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isFullscreen() {
        return false;
    }

    public boolean getIsTranslucentEnabled() {
        return false;
    }

    public boolean shouldAdaptStatusBar() {
        return true;
    }

    public boolean enableDefaultStatusBar() {
        return true;
    }

    public boolean useDefaultWindowStyle() {
        return true;
    }

    public boolean isDefaultBehaviorEnabled() {
        return true;
    }

    public boolean isToolbarVisible() {
        return false;
    }

    public boolean isCloseOnTouchOutside() {
        return false;
    }

    /** The page's background colour, or null for the theme's. */
    public Integer getBackgroundColor() {
        // Returns an Integer so that null can mean no colour was set.
        return null;
    }

    /** The route that opens this page. */
    public String getPageRoute() {
        return "";
    }
}
