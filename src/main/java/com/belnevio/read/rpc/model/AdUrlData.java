/*
 * Holds one ad's numeric id and its tracking and landing URLs as public fields. Gson reads and
 * writes each field under the JSON key in its annotation. Being Serializable, it can also pass
 * through Java object streams.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AdUrlData implements Serializable {


    /**
     * Primitive long, so it stays 0 when the key is missing, while the list and string fields
     * below stay null.
     */
    @SerializedName("non_std_ad_id")
    public long nonStdAdId;
    @SerializedName("play_track_urls")
    public List<String> playTrackUrls;
    @SerializedName("playover_track_urls")
    public List<String> playoverTrackUrls;
    @SerializedName("effective_play_track_urls")
    public List<String> effectivePlayTrackUrls;
    @SerializedName("click_track_urls")
    public List<String> clickTrackUrls;
    /**
     * Separate from click_track_urls, as show_track_url is from show_track_urls; Gson fills each
     * key on its own, so one of a pair can be set while the other is null.
     */
    @SerializedName("click_track_url")
    public String clickTrackUrl;
    @SerializedName("show_track_url")
    public String showTrackUrl;
    @SerializedName("show_track_urls")
    public List<String> showTrackUrls;
    @SerializedName("open_url")
    public String openUrl;
    @SerializedName("h5_url")
    public String h5Url;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
