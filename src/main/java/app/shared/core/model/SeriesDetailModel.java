/*
 * Video detail model with one extra public field for the series' update tip.
 */
package app.shared.core.model;

import series.video.player.model.VideoDetailModel;

/** A series (not a movie): its update tip comes first in the catalog header. */
public class SeriesDetailModel extends VideoDetailModel {
    public String updateTip;
}
