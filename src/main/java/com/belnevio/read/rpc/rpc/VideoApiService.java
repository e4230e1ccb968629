/*
 * Wraps four JSON routes behind static methods: the series detail, an episode's play model, the
 * related seasons and the unlock POST. Every static method calls getApi again, which asks
 * ServiceFactory for the route interface, and forwards the request unchanged. Nothing is
 * transformed or checked here, so callers get the raw response types and handle errors on the
 * returned Observable.
 */
package com.belnevio.read.rpc.rpc;

import com.belnevio.read.rpc.model.GetRelatedSeriesRequest;
import com.belnevio.read.rpc.model.GetRelatedSeriesResponse;
import com.belnevio.read.rpc.model.GetVideoModelRequest;
import com.belnevio.read.rpc.model.GetVideoModelResponse;
import com.belnevio.read.rpc.model.VideoDetailRequest;
import com.belnevio.read.rpc.model.VideoDetailResponse;

import io.reactivex.Observable;

import lib.core.network.ServiceFactory;
import lib.core.network.annotation.ApiOption;
import lib.core.network.annotation.HttpRoute;
import lib.core.network.annotation.ResponseFormat;
import lib.core.network.format.DataFormat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Static facade over the short series routes; each call asks ServiceFactory for an
 * implementation and returns a cold Observable.
 */
public class VideoApiService {
    /**
     * Returns the route interface's class, for code that needs the type and not an instance.
     */
    public static Class<?> getApiClass() {
        return VideoApiServiceApi.class;
    }

    private static VideoApiServiceApi getApi() {
        return ServiceFactory.create(VideoApiServiceApi.class);
    }

    /** A series' detail and episode directory (by series id, or by one of its videos). */
    public static Observable<VideoDetailResponse> getVideoDetailRxJava(final VideoDetailRequest request) {
        return getApi().getVideoDetailRxJava(request);
    }

    /** The play model of an episode: where its video is, its length and subtitles. */
    public static Observable<GetVideoModelResponse> getVideoModelRxJava(final GetVideoModelRequest request) {
        return getApi().getVideoModelRxJava(request);
    }

    /** The seasons of a series' season group. */
    public static Observable<GetRelatedSeriesResponse> getRelatedSeriesRxJava(final GetRelatedSeriesRequest request) {
        return getApi().getRelatedSeriesRxJava(request);
    }

    /** Keeps episodes of a series open for the user (an ad paid for them); answers the series' detail. */
    public static Observable<VideoDetailResponse> unlockVideoRxJava(final UnlockRequest request) {
        return getApi().unlockVideoRxJava(request);
    }

    /** The episodes (video ids) of a series to unlock. */
    public static final class UnlockRequest {
        /**
         * The wire names come from the SerializedName keys, so renaming these Java fields does not
         * change the request body.
         */
        @SerializedName("video_series_id")
        public String videoSeriesId;
        @SerializedName("video_ids")
        public List<String> videoIds;
    }

    /**
     * Each route annotation gives the HTTP method and path: three routes are GET and only unlock
     * is POST. All four set ApiOption to true and expect JSON answers.
     */
    public interface VideoApiServiceApi {
        @HttpRoute("$GET /i18n_novel/video/detail/v1/")
        @ApiOption(true)
        @ResponseFormat(DataFormat.JSON)
        Observable<VideoDetailResponse> getVideoDetailRxJava(VideoDetailRequest request);

        @HttpRoute("$GET /i18n_novel/video/model/v1/")
        @ApiOption(true)
        @ResponseFormat(DataFormat.JSON)
        Observable<GetVideoModelResponse> getVideoModelRxJava(GetVideoModelRequest request);

        @HttpRoute("$GET /i18n_novel/video/series/related/v1/")
        @ApiOption(true)
        @ResponseFormat(DataFormat.JSON)
        Observable<GetRelatedSeriesResponse> getRelatedSeriesRxJava(GetRelatedSeriesRequest request);

        @HttpRoute("$POST /i18n_novel/video/unlock/v1/")
        @ApiOption(true)
        @ResponseFormat(DataFormat.JSON)
        Observable<VideoDetailResponse> unlockVideoRxJava(UnlockRequest request);
    }
}
