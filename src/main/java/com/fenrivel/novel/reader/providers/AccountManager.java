/*
 * One object created when the class loads and shared through several aliases; it reads the
 * application context from BaseApplication, which must be ready by then. Most values are read from
 * the preferences on each call and written with apply, which saves in the background. A few things
 * live only in memory: the side paddings, computed once from screen density; the guide flags,
 * loaded once; the system-UI flag; and a cached typeface that is recreated only when the stored
 * asset path changes.
 */
package com.fenrivel.novel.reader.providers;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.reader.theme.ReaderThemeHelper;

import core.engine.reader.lib.ReaderClient;

/**
 * The reader's settings, kept in the "reader_config" preferences: theme, text size, font, page
 * turning, catalog order, how long the screen stays on and the status bar.
 */
public final class AccountManager implements ReaderClient.Settings {
    public static final AccountManager instance = new AccountManager();
    /**
     * instance, INSTANCE, getInstance() and getConfig() all give the same object.
     */
    public static final AccountManager INSTANCE = instance;

    /**
     * Limits enforced only by setFontSize; a value written to the preferences by other means is
     * returned as it stands.
     */
    public static final int MIN_FONT_SIZE = 12;
    public static final int MAX_FONT_SIZE = 36;
    public static final int DEFAULT_FONT_SIZE = 18;

    public final SharedPreferences preferences;
    /** Side paddings of the page text, in pixels. */
    public final int paddingLeft;
    public final int paddingRight;
    public boolean scrollGuideShown;
    public boolean bookshelfGuideShown;
    private boolean systemUiEnabled;

    private AccountManager() {
        Context context = BaseApplication.getAppContext();
        preferences = context.getSharedPreferences("reader_config", Context.MODE_PRIVATE);
        float density = context.getResources().getDisplayMetrics().density;
        // 20 density-independent pixels, e.g. 40 px at a density of 2.0; computed once and not
        // updated after a density change.
        paddingLeft = Math.round(20 * density);
        paddingRight = Math.round(20 * density);
        // Loaded once here; code that changes these public fields does not write them back to the
        // preferences.
        scrollGuideShown = preferences.getBoolean("key_guide_scroll_show", false);
        bookshelfGuideShown = preferences.getBoolean("key_guide_bookshelf_show", false);
    }

    public static AccountManager getInstance() {
        return instance;
    }

    public static AccountManager getConfig() {
        return instance;
    }

    @Override
    public int getTheme() {
        // Theme 1 until one is stored.
        return preferences.getInt("reader_theme", 1);
    }

    public void setTheme(int theme) {
        preferences.edit().putInt("reader_theme", theme).apply();
    }

    public int getReaderTheme() {
        return getTheme();
    }

    @Override
    public int getFontSize() {
        return preferences.getInt("reader_font_size", DEFAULT_FONT_SIZE);
    }

    /** Keeps the size within MIN_FONT_SIZE..MAX_FONT_SIZE; returns the size kept. */
    public int setFontSize(int size) {
        // Clamps before saving: 40 becomes 36 and 10 becomes 12; the value returned is the one
        // stored.
        int kept = Math.max(MIN_FONT_SIZE, Math.min(MAX_FONT_SIZE, size));
        preferences.edit().putInt("reader_font_size", kept).apply();
        return kept;
    }

    /** The chosen font's name; empty for the regular font. */
    public String getFontStyle() {
        return preferences.getString("reader_lib_key_font_style", "");
    }

    public void setFontStyle(String name, String assetPath) {
        // The name and the asset path are written together in one edit, so getFontStyle and
        // getTypeface stay in step.
        preferences.edit().putString("reader_lib_key_font_style", name)
                .putString("reader_lib_key_font_style_2", assetPath).apply();
    }

    private String typefacePath;
    private Typeface typeface;

    /** The chosen font from the app's assets; null (the system's) for the regular font. */
    @Override
    public Typeface getTypeface() {
        // Reads the asset path, not the name; an empty path means the system font.
        String path = preferences.getString("reader_lib_key_font_style_2", "");
        if (path.isEmpty()) {
            return null;
        }
        // The typeface is loaded from assets only when the path differs from the cached one;
        // repeated calls with the same path return the cached object.
        if (!path.equals(typefacePath)) {
            typeface = Typeface.createFromAsset(BaseApplication.getAppContext().getAssets(), path);
            typefacePath = path;
        }
        return typeface;
    }

    @Override
    public int getTextColor() {
        return ReaderThemeHelper.getTextColor(getTheme(), 1.0f);
    }

    @Override
    public int getBackgroundColor() {
        return ReaderThemeHelper.getBackgroundColor(getTheme(), 1.0f);
    }

    @Override
    public boolean isCatalogDesc() {
        return preferences.getBoolean("reader_catalog_desc", false);
    }

    @Override
    public void setCatalogDesc(boolean desc) {
        preferences.edit().putBoolean("reader_catalog_desc", desc).apply();
    }

    @Override
    public void setSystemUiEnabled(boolean enabled) {
        // Kept only in memory: it is not stored and starts false for each new process.
        systemUiEnabled = enabled;
    }

    public boolean isSystemUiEnabled() {
        return systemUiEnabled;
    }

    /** 1 pages, 2 scrolling. */
    @Override
    public int getReaderMode() {
        // 1 until a mode is stored.
        return preferences.getInt("reader_mode", 1);
    }

    /** 1 slide, 2 cover, 3 none. */
    @Override
    public int getPageTurnMode() {
        return preferences.getInt("reader_page_turn_mode", 1);
    }

    /** How long the screen stays on after the last touch, in milliseconds; -1 always. */
    public int getScreenOnDuration() {
        // Defaults to 5 * 60 * 1000 = 300,000 ms, five minutes.
        return preferences.getInt("reader_screen_on_duration", 5 * 60 * 1000);
    }

    public boolean getStatusBarHidden() {
        // Both status bar flags default to false until they are stored.
        return preferences.getBoolean("reader_status_bar_hidden", false);
    }

    public boolean getStatusBarLocked() {
        return preferences.getBoolean("reader_status_bar_locked", false);
    }
}
