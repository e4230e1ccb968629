/*
 * Serializable request for the search page shown before typing; it carries nothing but the
 * client's time zone, sent as a string under time_zone.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Request of the search page shown before anything is typed. */
@RpcKeep
public class GetSearchFrontPageRequest implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("time_zone")
    public String timeZone;
}
