/*
 * Subscribe reply holding tt_stable and log_id strings, an ApiErrorCode with its message, and
 * flashRequestExt. Unlike RedeemCouponCodeResponse, it has no data payload.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscribeResponse implements Serializable{

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ActorPageInfo.class;
	
	@SerializedName("tt_stable")
	public String tTStable;
	
	@SerializedName("log_id")
	public String logID;
	
	public ApiErrorCode code;
	
	public String message;

	public String flashRequestExt;
}
