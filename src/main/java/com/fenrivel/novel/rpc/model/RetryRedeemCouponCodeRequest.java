/*
 * Request to retry a coupon-code redemption, naming the code by its long id along with an operator
 * and a reason. Its JSON keys are capitalised, unlike most models here.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RetryRedeemCouponCodeRequest implements Serializable{

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ActorPageInfo.class;
	
	@SerializedName("CodeId")
	public long codeId;
	
	@SerializedName("Operator")
	public String operator;
	
	@SerializedName("Reason")
	public String reason;

	public String flashRequestExt;
}
