/*
 * Request for the fans club join panel. It names a book by its string id and the app by an int id
 * sent under the key aid.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import rpcannotation.ActorPageResult;
import rpcannotation.RequestParam;

@ActorPageResult
public class GetFansClubJoinPanelRequest implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;


    @SerializedName(value = "book_id")
    @RequestParam(value = ActorPageInfo.QUERY)
    public String bookID;

    public String flashRequestExt;


    /**
     * Declared as an int, so an unset id is 0 rather than absent.
     */
    @SerializedName("aid")
    @RequestParam(value = ActorPageInfo.QUERY)
    public int appID;

}
