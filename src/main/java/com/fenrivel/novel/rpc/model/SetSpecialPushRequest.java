/*
 * Request body that wraps the push setting as one object under the key data.
 */
package com.fenrivel.novel.rpc.model;

import java.io.Serializable;

/** Turns the book's update push on or off. */
public class SetSpecialPushRequest implements Serializable {
	private static final long serialVersionUID = 0L;

	public SpecialPushData data;
}
