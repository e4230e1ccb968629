/*
 * Takes a new list of VideoItems for the player's pages, so a layer can push changed items back.
 */
package common.player.engine.layer.core.api.page.data;

import java.util.List;

import common.player.engine.model.VideoItem;

/** The items the player's pages show; updating them rebinds the pages. */
public interface LayerDataHolder {
    void updateItems(List<VideoItem> items);
}
