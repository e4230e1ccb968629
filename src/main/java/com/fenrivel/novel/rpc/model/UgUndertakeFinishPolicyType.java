/*
 * Finish policy kinds coded 1 and 2, which Gson maps through their quoted numbers.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

public enum UgUndertakeFinishPolicyType {
	
	@SerializedName("1")
	OnActionExecuted(1),
	
	@SerializedName("2")
	OnEvent(2),
	;

	private final int value;

	private UgUndertakeFinishPolicyType(int value) {
		this.value = value;
	}

	/**
	 * Codes start at 1, so findByValue(0) returns null, just as any value above 2 does.
	 */
	public static UgUndertakeFinishPolicyType findByValue(int value) {
		switch (value) {
			case 1:
				return OnActionExecuted;
			case 2:
				return OnEvent;
			default:
				return null;
		}
	}

	public int getValue() {
		return value;
	}

}
