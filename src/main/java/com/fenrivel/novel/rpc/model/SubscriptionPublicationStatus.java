/*
 * Two publication states, 0 and 1, which Gson maps by their quoted numbers.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

public enum SubscriptionPublicationStatus {
	
	/** 未上架 **/
	@SerializedName("0")
	Unpublished(0),
	
	/** 已上架 **/
	@SerializedName("1")
	Published(1),
	;

	private final int value;

	private SubscriptionPublicationStatus(int value) {
		this.value = value;
	}

	/**
	 * findByValue(1) returns Published and findByValue(0) returns Unpublished; every other int
	 * returns null.
	 */
	public static SubscriptionPublicationStatus findByValue(int value) {
		switch (value) {
			case 0:
				return Unpublished;
			case 1:
				return Published;
			default:
				return null;
		}
	}

	public int getValue() {
		return value;
	}

}
