/*
 * Request model for a common-plan call, filled field by field and serialized under its
 * @SerializedName keys. genre, cid and key have no @SerializedName, so they fall back to their
 * field names. Shared locale and client values travel in the nested novelCommonParam. isFromWeb is
 * routed by @ParamLocation to the HEADER location.
 */
package com.fenrivel.novel.rpc.model;

import lib.rpc.core.annotation.ParamLocation;
import lib.rpc.core.annotation.ModelMarker;
import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@ModelMarker
@RpcKeep
public class GetCommonPlanRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public I18nNovelGenre genre;
    public String cid;
    @SerializedName("plan_source")
    public String planSource;
    @SerializedName("last_show_id")
    public String lastShowId;
    @SerializedName("task_key")
    public String taskKey;
    /**
     * isLastClicked is a primitive boolean, so it is false unless set.
     */
    @SerializedName("is_last_clicked")
    public boolean isLastClicked;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    @SerializedName("time_zone")
    public String timeZone;
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName("X-Xs-From-Web")
    public boolean isFromWeb;
    public String key;
    @SerializedName("real_time_feature")
    public String realTimeFeature;
    @SerializedName("book_id")
    public String bookId;
    @SerializedName("encrypted_author_id")
    public String encryptedAuthorId;
    /**
     * lastChannelId and reqScene are primitives, so a caller that never sets them sends 0.
     */
    @SerializedName("last_channel_id")
    public long lastChannelId;
    @SerializedName("req_scene")
    public int reqScene;
    @SerializedName("last_sequel_read_recall_book_id")
    public String lastSequelReadRecallBookId;

}
