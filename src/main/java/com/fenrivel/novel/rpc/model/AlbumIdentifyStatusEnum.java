/*
 * Album identification status codes. Gson reads and writes each constant as its number in string
 * form, and findByValue maps ints back to constants.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

public enum AlbumIdentifyStatusEnum {
  @SerializedName("0")
	Album(0),
  @SerializedName("1")
	Identifying(1),
  @SerializedName("203")
	ShortDrama(203),
  @SerializedName("205")
	ComicDrama(205);

	private final int value;
	AlbumIdentifyStatusEnum(int value) {
  		this.value = value;
	}
	public int getValue() {
  		return value;
	}
	/**
	 * The values are sparse (0, 1, 203, 205), so any other value, such as 2 or 204, returns null.
	 */
	public static AlbumIdentifyStatusEnum findByValue(int value) {
  		switch (value) {
  			case 0:
  				return Album;
  			case 1:
  				return Identifying;
  			case 203:
  				return ShortDrama;
  			case 205:
  				return ComicDrama;  		}
  		return null;
	}
}
