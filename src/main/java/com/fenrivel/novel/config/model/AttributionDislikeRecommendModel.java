/*
 * Carries the experiment's two values, with a built-in default that is off with a 10-second limit.
 */
package com.fenrivel.novel.config.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "attribution_book_dislike_recommend_v110" experiment: whether a short stay in the attributed
 * book leads to a dislike recommendation, and how short (in whole seconds) counts.
 */
public class AttributionDislikeRecommendModel {
    public static final AttributionDislikeRecommendModel DEFAULT_VALUE = new AttributionDislikeRecommendModel(false, 10);

    /**
     * No SerializedName, so Gson maps the JSON key enable directly.
     */
    public boolean enable;
    @SerializedName("max_stay_seconds")
    public long maxStaySeconds;

    public AttributionDislikeRecommendModel(boolean enable, long maxStaySeconds) {
        this.enable = enable;
        this.maxStaySeconds = maxStaySeconds;
    }
}
