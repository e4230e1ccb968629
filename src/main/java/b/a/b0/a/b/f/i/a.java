/*
 * Subclasses ExposedSettingsManager, copying one inherited flag into field i and passing keys from
 * b on to markExposed.
 */
package b.a.b0.a.b.f.i;

import android.content.Context;

import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;

/** Records which settings were read ({@link ExposedSettingsManager}), under the names these readers use. */
public class a extends ExposedSettingsManager {
    /**
     * A copy taken once at construction, so a later change to the inherited flag does not show
     * through i.
     */
    public final boolean i = useOneSpForAppSettings;

    protected a() {
    }

    public static a a(Context context) {
        return new a();
    }

    public void b(String key) {
        markExposed(key);
    }
}
