/*
 * Stores the chosen ThemeMode by its enum name in the private "theme_scene" preferences and maps
 * it onto AppCompatDelegate's default night mode. applyOnAppStart reapplies the stored choice, and
 * setUserMode saves a new choice and then applies it. currentMode turns a missing or unrecognised
 * name into FOLLOW_SYSTEM.
 */
package com.fenrivel.novel.theme

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.fenrivel.baselib.base.BaseApplication
import h72.ThemeMode

/**
 * The theme scene service: keeps the user's day / night choice and applies it to the app's
 * night mode, at start and whenever the user changes it.
 */
class ThemeSceneService : IThemeSceneService {

    /**
     * A getter, so the preferences are looked up again on every use rather than held in a field.
     */
    private val preferences
        get() = BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    override fun currentMode(): ThemeMode {
        val name = preferences.getString(KEY_USER_MODE, null) ?: return ThemeMode.FOLLOW_SYSTEM
        return ThemeMode.values().firstOrNull { it.name == name } ?: ThemeMode.FOLLOW_SYSTEM
    }

    override fun applyOnAppStart() {
        apply(currentMode())
    }

    override fun setUserMode(mode: ThemeMode) {
        // apply() writes to disk in the background but updates the in-memory value at once, so a
        // currentMode() call right after this already returns the new mode.
        preferences.edit().putString(KEY_USER_MODE, mode.name).apply()
        apply(mode)
    }

    private fun apply(mode: ThemeMode) {
        AppCompatDelegate.setDefaultNightMode(
            when (mode) {
                ThemeMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                ThemeMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                ThemeMode.FOLLOW_SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    private companion object {
        const val PREFS = "theme_scene"
        const val KEY_USER_MODE = "user_theme_mode"
    }
}
