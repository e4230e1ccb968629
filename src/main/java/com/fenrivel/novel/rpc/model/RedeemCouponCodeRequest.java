/*
 * Request to redeem a coupon code. It carries the shared NovelCommonParam block, then the code and
 * scene strings, which are the only fields marked with ParamLocation(ActorPageInfo.BODY), and an
 * unannotated flashRequestExt string.
 */
package com.fenrivel.novel.rpc.model;

import lib.rpc.core.annotation.ParamLocation;
import lib.rpc.core.annotation.ModelMarker;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


@ModelMarker
public class RedeemCouponCodeRequest implements Serializable {

	@SerializedName("NovelCommonParam")
	public I18nNovelCommonParam novelCommonParam;

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ActorPageInfo.class;

	@ParamLocation(ActorPageInfo.BODY)
	public String code;
	
	@ParamLocation(ActorPageInfo.BODY)
	public String scene;

	public String flashRequestExt;

}
