/*
 * Builds the same panel as SeriesInfoPanel, but through its protected constructor with fromSingle
 * true, which goes on to ShortSeriesInfoPanel.
 */
package com.fenrivel.novel.feature.series.layer.infopanel;

import android.content.Context;

/** The bottom panel of a page entered from a single episode: its name opens the whole series. */
public class SeriesSingleTabInfoPanel extends SeriesInfoPanel {
    public SeriesSingleTabInfoPanel(Context context) {
        super(context, true);
    }
}
