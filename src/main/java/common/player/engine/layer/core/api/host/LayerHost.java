/*
 * The access point a layer uses to reach its player: the series, the hosting activity, the
 * controller, and the panel with its page.
 */
package common.player.engine.layer.core.api.host;

import common.player.engine.layer.core.api.page.LayerActivityHolder;

/** What a layer of the series player reaches its player through. */
public interface LayerHost {
    SeriesLayer getSeriesLayer();

    LayerActivityHolder getActivityHolder();

    LayerController getController();

    LayerPanel getPanel();
}
