/*
 * Checks that the stored theme choice becomes AppCompat's default night mode at app start: with
 * nothing stored the app follows the system, a stored DARK choice is applied by the day-night init
 * task, and a stored name outside ThemeMode falls back to following the system.
 */
package com.fenrivel.novel.theme;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatDelegate;

import com.fenrivel.novel.launch.inittasks.MeloloDayNightInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import h72.ThemeMode;

@RunWith(RobolectricTestRunner.class)
public class ThemeSceneServiceTest {
    @Test
    public void theAppStartAppliesTheUsersThemeChoice() {
        // Nothing stored yet: the start has set the app to follow the system.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void theDayNightTaskAppliesTheStoredChoiceAtStart() {
        IThemeSceneService service = IThemeSceneService.getInstance();
        assertEquals(ThemeMode.FOLLOW_SYSTEM, service.currentMode());
        service.setUserMode(ThemeMode.DARK);
        // Resetting to UNSPECIFIED makes sure the YES asserted below can only come from the init
        // task, not from setUserMode itself.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);

        new MeloloDayNightInitializer().execute(RuntimeEnvironment.getApplication());

        assertEquals(ThemeMode.DARK, service.currentMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void anUnknownStoredModeFallsBackToTheSystemTheme() {
        // Writes a name ThemeMode does not have straight into the preferences the service is
        // expected to read; commit writes synchronously, so the next read sees it.
        RuntimeEnvironment.getApplication().getSharedPreferences("theme_scene", 0).edit()
                .putString("user_theme_mode", "SEPIA").commit();
        IThemeSceneService service = IThemeSceneService.getInstance();
        assertEquals(ThemeMode.FOLLOW_SYSTEM, service.currentMode());
        // The fallback mode is applied directly here, without running the init task.
        service.applyOnAppStart();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }
}
