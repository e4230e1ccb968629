/*
 * Gson fills the two flags from the keys fold_style and expand_in_card. Absent keys leave them
 * false, so both behaviors are off by default.
 */
package app.core.biz.settings.model;

import com.google.gson.annotations.SerializedName;

/**
 * Experiment infinite_interact_opt: how an expanded feed card answers taps on its text. With
 * expand_in_card the card folds back in place; otherwise the tap goes to the card, and
 * fold_style marks it as a fold from the bottom.
 */
public final class InteractAbConfig {
    @SerializedName("fold_style")
    private boolean foldStyle;
    @SerializedName("expand_in_card")
    private boolean expandInCard;

    public boolean isFoldStyle() {
        return foldStyle;
    }

    public boolean isExpandInCard() {
        return expandInCard;
    }
}
