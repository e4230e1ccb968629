/*
 * Turns server answers into the page's models. loadDetail maps a detail response into a
 * SaasVideoDetailModel whose episodes carry lock flags from the directory data, and loadPlayModel
 * fills one episode in place from its play model JSON. loadSeasons and unlock pass their requests
 * through. Each method returns the API call's Observable; an empty or malformed answer becomes an
 * error of that Observable, which callers receive in their error handler.
 */
package com.belnevio.read.component.shortvideo.impl;

import com.belnevio.read.component.shortvideo.data.saas.video.SaasVideoData;
import com.belnevio.read.component.shortvideo.data.saas.video.SaasVideoDetailModel;
import com.belnevio.read.rpc.model.GetRelatedSeriesRequest;
import com.belnevio.read.rpc.model.GetVideoModelRequest;
import com.belnevio.read.rpc.model.VideoData;
import com.belnevio.read.rpc.model.VideoDetailData;
import com.belnevio.read.rpc.model.VideoDetailRequest;
import com.belnevio.read.rpc.model.VideoDetailResponse;
import com.belnevio.read.rpc.model.VideoDetailVideoData;
import com.belnevio.read.rpc.model.VideoDirectoryItem;
import com.belnevio.read.rpc.model.VideoModelData;
import com.belnevio.read.rpc.model.VideoSeriesIdType;
import com.belnevio.read.rpc.rpc.VideoApiService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/** Loads a series, its episodes' play models and its seasons through VideoApiService. */
public final class SeriesDetailRepository {

    private SeriesDetailRepository() {
    }

    /** The series (or the series of the video when byVideoId) as the player's model. */
    public static Observable<SaasVideoDetailModel> loadDetail(String id, boolean byVideoId) {
        VideoDetailRequest request = new VideoDetailRequest();
        request.videoSeriesId = id;
        // The same id string is sent either way; only vsIdType tells the server how to read it.
        request.vsIdType = byVideoId ? VideoSeriesIdType.VideoId : VideoSeriesIdType.SeriesId;
        return VideoApiService.getVideoDetailRxJava(request).map(response -> {
            // Missing data is thrown inside map, so it arrives as the Observable's error with the
            // server message attached, not as an empty model.
            if (response.data == null || response.data.videoData == null) {
                throw new IOException("no series " + id + ": " + response.message);
            }
            return toModel(response.data);
        });
    }

    /** Fills the episode's URL, size, length and subtitles from its play model. */
    public static Observable<SaasVideoData> loadPlayModel(SaasVideoData episode) {
        GetVideoModelRequest request = new GetVideoModelRequest();
        request.videoId = episode.vid;
        // The episode object itself is changed and emitted, so callers can compare the result by
        // reference with the current episode.
        return VideoApiService.getVideoModelRxJava(request).map(response -> {
            if (response.data == null || response.data.videoModel == null) {
                throw new IOException("no play model for " + episode.vid + ": " + response.message);
            }
            applyPlayModel(episode, response.data);
            return episode;
        });
    }

    /** The seasons of the series' season group, in season order (each its first episode). */
    public static Observable<List<VideoData>> loadSeasons(String seriesId) {
        GetRelatedSeriesRequest request = new GetRelatedSeriesRequest();
        request.seriesId = seriesId;
        // A missing list becomes an empty list rather than an error; showSeasons turns an empty
        // list into a message.
        return VideoApiService.getRelatedSeriesRxJava(request).map(response ->
                response.data == null || response.data.seriesList == null
                        ? Collections.<VideoData>emptyList() : response.data.seriesList);
    }

    /** Unlocks the episodes of the series on the server, so they stay open when it is opened again. */
    public static Observable<VideoDetailResponse> unlock(String seriesId, List<String> videoIds) {
        VideoApiService.UnlockRequest request = new VideoApiService.UnlockRequest();
        request.videoSeriesId = seriesId;
        request.videoIds = videoIds;
        return VideoApiService.unlockVideoRxJava(request);
    }

    static SaasVideoDetailModel toModel(VideoDetailData data) {
        VideoDetailVideoData series = data.videoData;
        SaasVideoDetailModel model = new SaasVideoDetailModel();
        // The string id wins when it is present; otherwise the numeric id is converted, so 12345
        // becomes "12345".
        model.seriesId = series.seriesIdStr != null ? series.seriesIdStr : String.valueOf(series.seriesId);
        model.seriesName = series.seriesTitle;
        model.userName = series.seriesTitle;
        model.seriesCover = series.seriesCover;
        model.contentType = series.contentType;
        model.duration = series.duration;
        model.seriesStatus = series.seriesStatus;
        model.episodeCount = series.episodeCnt;
        model.episodeCnt = series.episodeCnt;
        // An empty update tag is stored as null, so readers need only test for null.
        model.dailyUpdateTag = series.updateTag == null || series.updateTag.isEmpty() ? null : series.updateTag;
        model.followed = series.followed;
        Map<String, Boolean> locks = new HashMap<>();
        if (data.dirData != null) {
            model.lockThresholdOrder = data.dirData.lockThresholdOrder;
            // At least one episode opens per unlock: a server value of 0 or below becomes 1.
            model.onceUnlockNum = Math.max(1, data.dirData.onceUnlockNum);
            if (data.dirData.itemList != null) {
                for (VideoDirectoryItem item : data.dirData.itemList) {
                    locks.put(item.videoId, item.needUnlock);
                }
            }
        }
        List<VideoData> videos = series.videoList == null ? Collections.<VideoData>emptyList() : series.videoList;
        // order is the 0-based position in videoList; the catalog jumps to it as an adapter
        // position.
        long order = 0;
        for (VideoData video : videos) {
            SaasVideoData episode = new SaasVideoData();
            episode.seriesId = model.seriesId;
            episode.vid = video.vid;
            episode.order = order++;
            // order has already been incremented, so this fallback is 1-based: the third video
            // with vidIndex 0 gets episodeIndex 3.
            episode.episodeIndex = video.vidIndex > 0 ? video.vidIndex : order;
            episode.title = video.title;
            episode.cover = video.cover;
            // Episodes with no description of their own show the series intro.
            episode.description = video.videoDesc != null ? video.videoDesc : series.seriesIntro;
            episode.duration = video.duration;
            episode.contentType = series.contentType;
            episode.isDisabled = video.disablePlay;
            // Episodes missing from the directory have no entry, and null is not equal to TRUE, so
            // they read as unlocked.
            episode.needUnlock = Boolean.TRUE.equals(locks.get(video.vid));
            episode.recommendInfo = video.recommendInfo;
            if (model.score == null) {
                // The series score becomes the first non-null score among the videos.
                model.score = video.score;
            }
            model.videoList.add(episode);
        }
        return model;
    }

    static void applyPlayModel(SaasVideoData episode, VideoModelData data) throws JSONException {
        // A missing main_url makes getString throw, which fails loadPlayModel; size and duration
        // fall back to defaults instead.
        JSONObject model = new JSONObject(data.videoModel);
        episode.playUrl = model.getString("main_url");
        episode.videoSize = model.optLong("size");
        // The value is in seconds, since play multiplies it by 1000. The old duration is the
        // default, and a result of 0 or below keeps what was there.
        long seconds = model.optLong("duration", episode.duration);
        if (seconds > 0) {
            episode.duration = seconds;
        }
        // Cleared first, so loading the play model again replaces the lines instead of adding to
        // them.
        episode.subtitles.clear();
        episode.subtitleId = 0;
        JSONArray tracks = model.optJSONArray("subtitles");
        if (tracks != null && tracks.length() > 0) {
            // Only the first track is read; any further tracks are ignored.
            JSONObject track = tracks.getJSONObject(0);
            episode.subtitleId = track.optInt("sub_id");
            JSONArray items = track.optJSONArray("items");
            // Lines are collected in a separate list, so a malformed item throws before any line
            // is added and the episode is left with none.
            List<SaasVideoData.Subtitle> lines = new ArrayList<>();
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                lines.add(new SaasVideoData.Subtitle(item.optLong("pts"), item.optLong("duration"), item.optString("text")));
            }
            episode.subtitles.addAll(lines);
        }
    }
}
