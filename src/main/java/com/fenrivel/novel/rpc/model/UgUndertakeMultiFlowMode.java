/*
 * Two multi-flow modes, SingleSelect as 0 and Parallel as 1, which Gson maps through the quoted
 * numbers.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

public enum UgUndertakeMultiFlowMode {
	
	@SerializedName("0")
	SingleSelect(0),
	
	@SerializedName("1")
	Parallel(1),
	;

	private final int value;

	private UgUndertakeMultiFlowMode(int value) {
		this.value = value;
	}

	/**
	 * Any code other than 0 or 1 returns null.
	 */
	public static UgUndertakeMultiFlowMode findByValue(int value) {
		switch (value) {
			case 0:
				return SingleSelect;
			case 1:
				return Parallel;
			default:
				return null;
		}
	}

	public int getValue() {
		return value;
	}

}
