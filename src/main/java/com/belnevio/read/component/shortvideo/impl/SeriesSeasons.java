/*
 * Turns a season group's VideoData list into Drama rows and builds the season label dialog from
 * them. createDialog always converts through toDramas, so the dialog gets a new list in the same
 * order as the seasons passed in.
 */
package com.belnevio.read.component.shortvideo.impl;

import android.app.Activity;

import com.belnevio.read.component.shortvideo.data.saas.video.SaasVideoData;
import com.belnevio.read.rpc.model.VideoData;
import com.fenrivel.novel.feature.series.layer.seriesseason.SeriesSeasonLabelDialog;

import java.util.ArrayList;
import java.util.List;

import model.Drama;

/** The season labels of a series: its season group as the season dialog's rows. */
public final class SeriesSeasons {
    private SeriesSeasons() {
    }

    /**
     * Makes one Drama per entry, in input order, keyed by the entry's series id. An empty list
     * gives an empty list, and a null list throws when the loop starts.
     */
    public static List<Drama> toDramas(List<VideoData> seasons) {
        List<Drama> dramas = new ArrayList<>();
        for (VideoData season : seasons) {
            Drama drama = new Drama(season.seriesId);
            drama.name = season.title;
            drama.tagText = season.subTitle;
            drama.cover = season.cover;
            drama.count = season.episodeCnt;
            // A null content type leaves seriesType null; otherwise it is the type's number as
            // text, so Movie becomes "1".
            drama.seriesType = season.contentType == null ? null : String.valueOf(season.contentType.getValue());
            drama.setRecommendInfo(season.recommendInfo);
            dramas.add(drama);
        }
        return dramas;
    }

    public static SeriesSeasonLabelDialog createDialog(Activity activity, SaasVideoData current, List<VideoData> seasons) {
        return new SeriesSeasonLabelDialog(activity, null, current, toDramas(seasons));
    }
}
