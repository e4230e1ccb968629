/*
 * Reply envelope: an ApiErrorCode code, a message, and SpecialPushData holding the setting.
 */
package com.fenrivel.novel.rpc.model;

import java.io.Serializable;

/** The book's update push setting. */
public class GetSpecialPushResponse implements Serializable {
	private static final long serialVersionUID = 0L;

	public ApiErrorCode code;
	public String message;
	public SpecialPushData data;
}
