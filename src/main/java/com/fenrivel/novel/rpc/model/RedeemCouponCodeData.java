/*
 * Payload nested in RedeemCouponCodeResponse.data: two long values read from vip_expire_time and
 * vip_seconds, plus a toast string, all mapped by Gson.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedeemCouponCodeData implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ActorPageInfo.class;
	
	@SerializedName("vip_expire_time")
	public long vipExpireTime;
	
	@SerializedName("vip_seconds")
	public long vipSeconds;

	public String toast;

}
