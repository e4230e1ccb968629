/*
 * Both defaults are empty, immutable lists shared by every caller, so callers copy one before
 * adding to it.
 */
package pushauth;

import com.fenrivel.novel.ssconfig.settings.PushAuthSceneFrequencyModel;

import java.util.Collections;
import java.util.List;

/** The push permission frequency setting's defaults before the server sends one: no scenes, no configs. */
public final class DefaultListsProvider {
    private DefaultListsProvider() {
    }

    public static List<String> defaultSceneKeys() {
        return Collections.emptyList();
    }

    public static List<PushAuthSceneFrequencyModel> defaultConfigs() {
        return Collections.emptyList();
    }
}
