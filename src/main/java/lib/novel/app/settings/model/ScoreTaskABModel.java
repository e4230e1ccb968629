/*
 * Gson maps the enable_offer_wall key onto this flag; an absent key means false.
 */
package lib.novel.app.settings.model;

import com.google.gson.annotations.SerializedName;

/** The task tab's part of the experiment value "score_task": whether the offer wall is on. */
public final class ScoreTaskABModel {
    @SerializedName("enable_offer_wall")
    public boolean enableOfferWall;
}
