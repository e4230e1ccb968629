/*
 * Describes one category dimension: its id, name, key, genre, icon and the category items grouped
 * under it. CellViewData holds a list of these in dims.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class DimItem implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ActorPageInfo.class;

	public String id;

	public String name;

	@SerializedName(value = "starling_key") public String starlingKey;

	public I18nNovelGenre genre;

	/**
	 * The JSON key is exactly "categorys", so this field fills only when the server sends that
	 * spelling.
	 */
	@SerializedName(value = "categorys") public List<CategoryItem> categoryItems;

	public String icon;

}
