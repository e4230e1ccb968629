/*
 * Content update state (unknown, finished, serial, stopped). Gson writes each constant as its
 * numeric string, and findByValue recovers constants from ints.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

public enum ContentUpdateStatusNormal {
  @SerializedName("0")
	Unknown(0),
  @SerializedName("1")
	Finished(1),
  @SerializedName("2")
	Serial(2),
  @SerializedName("3")
	Stop(3);

	private final int value;
	ContentUpdateStatusNormal(int value) {
  		this.value = value;
	}
	public int getValue() {
  		return value;
	}
	/**
	 * Any value outside 0 to 3 returns null, not Unknown.
	 */
	public static ContentUpdateStatusNormal findByValue(int value) {
  		switch (value) {
  			case 0:
  				return Unknown;
  			case 1:
  				return Finished;
  			case 2:
  				return Serial;
  			case 3:
  				return Stop;  		}
  		return null;
	}
}
