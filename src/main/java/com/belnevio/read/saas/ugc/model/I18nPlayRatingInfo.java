/*
 * Rating state of a play: whether the user may rate, how the score is shown, and the remaining
 * watch time in seconds.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class I18nPlayRatingInfo implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;


    /**
     * A code RatingEligibilityStatus does not declare, such as "9", leaves this null after Gson
     * parsing.
     */
    @SerializedName("eligibility_status")
    public RatingEligibilityStatus eligibilityStatus;


    @SerializedName("display_status")
    public RatingDisplayStatus displayStatus;


    /**
     * Defaults to 0 when the JSON omits it, which reads the same as no seconds remaining.
     */
    @SerializedName("remaining_watch_seconds")
    public long remainingWatchSeconds;
}
