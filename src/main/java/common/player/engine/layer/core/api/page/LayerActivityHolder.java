/*
 * Gives layers the activity that hosts the player, for calls that need one.
 */
package common.player.engine.layer.core.api.page;

import android.app.Activity;

/** The activity the player runs in. */
public interface LayerActivityHolder {
    Activity getActivity();
}
