package com.belnevio.read.component.shortvideo.data.saas.video;

import app.shared.core.model.SeriesDetailModel;

/** The series as the series page loads it from the server. */
public class SaasVideoDetailModel extends SeriesDetailModel {
    /** Whether the user follows the series. */
    public boolean followed;
}
