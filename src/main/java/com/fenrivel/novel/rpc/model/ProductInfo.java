/*
 * Plain Gson model whose public fields are filled from the snake_case keys in @SerializedName.
 * price stays the string the server sent, and trialTime is 0 when its key is absent.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

/** A membership product on sale: its store id, its name and offer, and its free trial in days. */
public class ProductInfo {
    @SerializedName("product_id")
    public String productId;
    @SerializedName("product_name")
    public String productName;
    @SerializedName("product_desc")
    public String productDesc;
    @SerializedName("trial_time")
    public int trialTime;
    @SerializedName("price")
    public String price;
}
