/*
 * Carries one set of numeric radio readings, a current flag and a network type string. Each public
 * field is bound by @SerializedName to an upper-case or mixed-case JSON key, such as MCC or
 * NetworkType.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class MobileBssInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * Static, so Gson skips it; it only keeps ActorPageInfo referenced.
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Gson reads and writes these fields by their annotation strings. Renaming a Java field leaves
     * the JSON unchanged, while editing an annotation string changes the key. A key absent from
     * the JSON leaves the primitive at 0, or false for isCurrent.
     */
    @SerializedName("MCC")
    public long mCC;

    @SerializedName("MNC")
    public long mNC;

    @SerializedName("LAC")
    public long lAC;

    @SerializedName("CI")
    public long cI;

    @SerializedName("RSSI")
    public long rSSI;

    @SerializedName("BSSS")
    public long bSSS;

    @SerializedName("BID")
    public long bID;

    @SerializedName("Nid")
    public long nid;

    @SerializedName("Sid")
    public long sid;

    @SerializedName("IsCurrent")
    public boolean isCurrent;

    @SerializedName("NetworkType")
    public String networkType;

    @SerializedName("NCI")
    public long nCI;

    @SerializedName("PCI")
    public long pCI;

    @SerializedName("Longi")
    public long longi;

    @SerializedName("LAT")
    public long lAT;

    @SerializedName("CID")
    public long cID;

    @SerializedName("TAC")
    public long tAC;

    @SerializedName("PSC")
    public long pSC;

    @SerializedName("EARFCN")
    public long eARFCN;

    @SerializedName("BW")
    public long bW;

    @SerializedName("CellID")
    public long cellID;
}
