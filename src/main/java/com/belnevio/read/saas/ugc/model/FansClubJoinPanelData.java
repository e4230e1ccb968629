/*
 * Content of the fans club join panel. It combines a FansClubJoinBookInfo, a list of
 * FansClubBenefitItem rows and a FansClubJoinButton, and GetFansClubJoinPanelResponse carries it
 * as its data.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FansClubJoinPanelData implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;


    @SerializedName("book_info")
    public FansClubJoinBookInfo bookInfo;

    /**
     * Null rather than empty when benefit_list is missing from the JSON, so check for null before
     * iterating.
     */
    @SerializedName("benefit_list")
    public List<FansClubBenefitItem> benefitList;

    @SerializedName("join_button")
    public FansClubJoinButton joinButton;
}
