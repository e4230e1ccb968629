/*
 * One benefit row in the fans club panel: an icon and its dark variant, a name, a description and
 * a schema string.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FansClubBenefitItem implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public String icon;

    /**
     * Read from dark_icon independently of icon, so either one may be set without the other.
     */
    @SerializedName("dark_icon")
    public String darkIcon;

    public String name;

    public String description;

    public String schema;
}
