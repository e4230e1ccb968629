/*
 * Gson fills enableOfferWall from the JSON field enable_offer_wall; when the field is absent it
 * stays false.
 */
package shared.app.novel.settings.model;

import com.google.gson.annotations.SerializedName;

/** The server's experiment value for the score tasks: whether the offer wall is on. */
public final class ScoreTaskABModel {
    @SerializedName("enable_offer_wall")
    public boolean enableOfferWall;
}
