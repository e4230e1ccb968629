package com.fenrivel.novel.feature.series.layer.subtitle

import com.fenrivel.novel.feature.series.layer.subtitle.view.SeriesSubtitleStrokeTextView

/** The outline width in whole pixels, as the subtitle layer computes it. */
internal fun SeriesSubtitleStrokeTextView.setStrokeWidth(width: Int) = setStrokeWidth(width.toFloat())
