/*
 * Reply carrying only an ApiErrorCode status and a message, with no payload.
 */
package com.fenrivel.novel.rpc.model;

import java.io.Serializable;

/** The answer to a change of the update push. */
public class SetSpecialPushResponse implements Serializable {
	private static final long serialVersionUID = 0L;

	public ApiErrorCode code;
	public String message;
}
