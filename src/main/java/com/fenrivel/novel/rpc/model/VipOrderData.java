/*
 * Gson model of the signed order. bizContent is the payload as one string, sign is its signature
 * and timestamp is a long, all read from snake_case keys.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

/** An order the server made for a membership purchase: what the store is paid for, signed. */
public class VipOrderData {
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("merchant_id")
    public String merchantId;
    @SerializedName("biz_content")
    public String bizContent;
    @SerializedName("timestamp")
    public long timestamp;
    @SerializedName("sign")
    public String sign;
}
