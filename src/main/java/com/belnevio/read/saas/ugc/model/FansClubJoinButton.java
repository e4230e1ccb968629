/*
 * State of the fans club join button: whether joining is enabled, the message for the disabled
 * case and the button text.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FansClubJoinButton implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;


    /**
     * Defaults to false if enable_join is absent, which is the same value as an explicit disable.
     */
    @SerializedName("enable_join")
    public boolean enableJoin;

    @SerializedName("disable_join_msg")
    public String disableJoinMsg;

    public String text;
}
