/*
 * Mutable holder whose view field is the layer view currently set for the page.
 */
package common.player.engine.layer.core.api.page;

import android.view.View;

/** The slot of a page that shows one layer over the video: which view it shows now. */
public class LayerContainer {
    public View view;
}
