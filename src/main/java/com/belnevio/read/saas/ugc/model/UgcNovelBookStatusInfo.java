/*
 * Status codes of a UGC novel book: verify, creation, book and security status, each kept as a raw
 * int.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UgcNovelBookStatusInfo implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;


    /**
     * These are plain ints with no enum behind them, so a missing key and an explicit 0 both read
     * as 0.
     */
    @SerializedName("verify_status")
    public int verifyStatus;


    @SerializedName("creation_status")
    public int creationStatus;


    @SerializedName("book_status")
    public int bookStatus;


    @SerializedName("security_status")
    public int securityStatus;
}
