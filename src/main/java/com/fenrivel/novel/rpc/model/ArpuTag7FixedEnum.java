/*
 * Six-level tag enum numbered from NO_VALUE (0) to LOW (5). Gson serializes each constant as its
 * numeric string, and findByValue decodes ints.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

public enum ArpuTag7FixedEnum {
  @SerializedName("0")
	NO_VALUE(0),
  @SerializedName("1")
	VERY_HIGH(1),
  @SerializedName("2")
	HIGH(2),
  @SerializedName("3")
	MIDDLE_HIGH(3),
  @SerializedName("4")
	MIDDLE_LOW(4),
  @SerializedName("5")
	LOW(5);

	private final int value;
	ArpuTag7FixedEnum(int value) {
  		this.value = value;
	}
	public int getValue() {
  		return value;
	}
	/**
	 * A larger value means a lower tier (1 is VERY_HIGH, 5 is LOW). Any value outside 0 to 5, such
	 * as 6, returns null.
	 */
	public static ArpuTag7FixedEnum findByValue(int value) {
  		switch (value) {
  			case 0:
  				return NO_VALUE;
  			case 1:
  				return VERY_HIGH;
  			case 2:
  				return HIGH;
  			case 3:
  				return MIDDLE_HIGH;
  			case 4:
  				return MIDDLE_LOW;
  			case 5:
  				return LOW;  		}
  		return null;
	}
}
