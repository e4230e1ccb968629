/*
 * Three states of a live appointment (not started, living, closed), numbered 0 to 2. Gson reads
 * and writes them as numeric strings.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

public enum DouyinLiveAppointmentStatus {
  @SerializedName("0")
	NotStarted(0),
  @SerializedName("1")
	Living(1),
  @SerializedName("2")
	Closed(2);

	private final int value;
	DouyinLiveAppointmentStatus(int value) {
  		this.value = value;
	}
	public int getValue() {
  		return value;
	}
	/**
	 * An int outside 0 to 2 returns null.
	 */
	public static DouyinLiveAppointmentStatus findByValue(int value) {
  		switch (value) {
  			case 0:
  				return NotStarted;
  			case 1:
  				return Living;
  			case 2:
  				return Closed;  		}
  		return null;
	}
}
