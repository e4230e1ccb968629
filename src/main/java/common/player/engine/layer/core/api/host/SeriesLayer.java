/*
 * Gives layers the series' VideoDetailModel and the current item, which is typed as Object, so
 * callers must cast it.
 */
package common.player.engine.layer.core.api.host;

import series.video.player.model.VideoDetailModel;

/** The series the layers show: its model and the item being watched. */
public interface SeriesLayer {
    Object getCurrentItem();

    VideoDetailModel getDetailModel();
}
