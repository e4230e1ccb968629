/*
 * Holds one group of user records decoded from or encoded to JSON, with Gson mapping each public
 * field to the snake_case key in its annotation. totalCount is stored on its own and is not tied
 * to the list's size.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.FieldType;
import com.fenrivel.novel.rpc.model.UGCUserInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UgcUserInfoGroup implements Serializable {

    @SerializedName("group_type")
    public String groupType;

    @SerializedName("total_count")
    public long totalCount;

    @SerializedName("ugc_user_infos")
    public List<UGCUserInfo> ugcUserInfos;
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;
}
