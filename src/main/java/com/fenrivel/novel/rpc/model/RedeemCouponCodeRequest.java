package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import annotation.ParamPosition;
import annotation.ActorPageResult;

/**
 * Only code and scene are marked as body parameters; the common param and flashRequestExt carry no
 * position.
 */
@ActorPageResult
public class RedeemCouponCodeRequest implements Serializable {

	/**
	 * Serialized under the capitalized key NovelCommonParam, unlike the snake_case keys elsewhere.
	 */
	@SerializedName("NovelCommonParam")
	public I18nNovelCommonParam novelCommonParam;

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ActorPageInfo.class;

	@ParamPosition(ActorPageInfo.BODY)
	public String code;
	
	@ParamPosition(ActorPageInfo.BODY)
	public String scene;

	public String flashRequestExt;

}
