/*
 * Answer to a retry request. It carries the CouponCode record under the CouponCodeInfo key and an
 * unannotated flashRequestExt string.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RetryRedeemCouponCodeResponse implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ActorPageInfo.class;
	
	@SerializedName("CouponCodeInfo")
	public CouponCode couponCodeInfo;

	public String flashRequestExt;
}
