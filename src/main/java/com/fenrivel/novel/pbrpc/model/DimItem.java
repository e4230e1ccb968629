package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;
import java.util.List;

/**
 * The wire key "categorys" is kept as it is spelled, while the field is named categoryItems.
 */
@RpcKeep
public class DimItem implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = e_2.class;

	public String id;

	public String name;

	@b(value = "starling_key") public String starlingKey;

	public I18nNovelGenre genre;

	@b(value = "categorys") public List<CategoryItem> categoryItems;

	public String icon;

}
