/*
 * Lets a layer tell the player that an ad closed, and gives it the data holder that rebinds the
 * pages' items.
 */
package common.player.engine.layer.core.api.host;

import common.player.engine.layer.core.api.page.data.LayerDataHolder;

/** The player's side of the layers: told when an ad closes, and holding the shown items. */
public interface LayerController {
    void onAdClosed();

    LayerDataHolder getDataHolder();
}
