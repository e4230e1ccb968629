/*
 * Reply to a coupon-code redemption: a log_id string, an ApiErrorCode with its message, and the
 * RedeemCouponCodeData payload that Gson fills from the data key.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedeemCouponCodeResponse implements Serializable{

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ActorPageInfo.class;
	
	@SerializedName("log_id")
	public String logID;

	public RedeemCouponCodeData data;
	
	public ApiErrorCode code;
	
	public String message;

	public String flashRequestExt;
}
