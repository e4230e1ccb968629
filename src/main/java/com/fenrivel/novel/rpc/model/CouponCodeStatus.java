/*
 * States of a coupon code, numbered 0 to 4. Gson serializes each state as its numeric string, and
 * findByValue maps ints back.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

public enum CouponCodeStatus {
  @SerializedName("0")
	UNUSED(0),
  @SerializedName("1")
	CLAIMING(1),
  @SerializedName("2")
	CLAIMED(2),
  @SerializedName("3")
	DISABLED(3),
  @SerializedName("4")
	EXPIRED(4);

	private final int value;
	CouponCodeStatus(int value) {
  		this.value = value;
	}
	public int getValue() {
  		return value;
	}
	/**
	 * Values outside 0 to 4 return null.
	 */
	public static CouponCodeStatus findByValue(int value) {
  		switch (value) {
  			case 0:
  				return UNUSED;
  			case 1:
  				return CLAIMING;
  			case 2:
  				return CLAIMED;
  			case 3:
  				return DISABLED;
  			case 4:
  				return EXPIRED;  		}
  		return null;
	}
}
