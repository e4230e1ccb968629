/*
 * Two kinds of interaction component, Click (0) and Video (1), serialized by Gson as numeric
 * strings. findByValue returns null for any other int.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

public enum InteractionComponentType {
  @SerializedName("0")
	Click(0),
  @SerializedName("1")
	Video(1);

	private final int value;
	InteractionComponentType(int value) {
  		this.value = value;
	}
	public int getValue() {
  		return value;
	}
	public static InteractionComponentType findByValue(int value) {
  		switch (value) {
  			case 0:
  				return Click;
  			case 1:
  				return Video;  		}
  		return null;
	}
}
