/*
 * Scenes in which emoji appear (search, recommend, expanded emoticons, favourites). Gson uses each
 * scene's numeric string form.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

public enum EmojiSceneType {
  @SerializedName("1")
	Search(1),
  @SerializedName("2")
	Recommend(2),
  @SerializedName("3")
	EmoticonExpand(3),
  @SerializedName("4")
	Favourite(4);

	private final int value;
	EmojiSceneType(int value) {
  		this.value = value;
	}
	public int getValue() {
  		return value;
	}
	/**
	 * Numbering starts at 1, so 0 and any value above 4 return null.
	 */
	public static EmojiSceneType findByValue(int value) {
  		switch (value) {
  			case 1:
  				return Search;
  			case 2:
  				return Recommend;
  			case 3:
  				return EmoticonExpand;
  			case 4:
  				return Favourite;  		}
  		return null;
	}
}
