/*
 * Subclasses SettingsDelegate: the static b builds an instance from a context, and c passes a
 * parent key to the inherited fetch and returns its response.
 */
package b.a.b0.a.b.g;

import android.content.Context;

import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.util.SettingsDelegate;

/** The local settings ({@link SettingsDelegate}) under the names these readers load them by. */
public class d extends SettingsDelegate {
    protected d(Context context) {
        super(context);
    }

    public static d b(Context context) {
        // A new delegate on every call; nothing is cached here.
        return new d(context);
    }

    public SettingsResponse c(String parentKey) {
        return fetch(parentKey);
    }
}
