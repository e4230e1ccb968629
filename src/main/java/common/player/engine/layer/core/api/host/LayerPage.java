/*
 * A player page that exposes its content FrameLayout and the LayerContainer holding the view shown
 * over it.
 */
package common.player.engine.layer.core.api.host;

import android.widget.FrameLayout;

import common.player.engine.layer.core.api.page.LayerContainer;

/** One page of the player: its content and the layer shown over it. */
public interface LayerPage {
    FrameLayout getContentLayout();

    LayerContainer getLayerContainer();
}
