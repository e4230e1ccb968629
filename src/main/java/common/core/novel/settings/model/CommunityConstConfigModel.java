/*
 * A Gson model of the community switches setting.
 */
package common.core.novel.settings.model;

import com.google.gson.annotations.SerializedName;

/** The community's switches, setting "community_const_config"; by default every switch is off. */
public class CommunityConstConfigModel {
    public static final CommunityConstConfigModel DEFAULT_VALUE = new CommunityConstConfigModel();

    /** Chapter comments; enabled is 1 when they are open. */
    @SerializedName("chapter_review_const")
    public ReviewConst chapterReviewConst = new ReviewConst();

    public static class ReviewConst {
        @SerializedName("enabled")
        public int enabled;
    }
}
