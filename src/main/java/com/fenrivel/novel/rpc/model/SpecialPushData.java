/*
 * bookId goes out as a string under book_id and isSpecialPush under is_special_push. true turns
 * the push on.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Whether the user gets a push when the book has a new chapter. */
public class SpecialPushData implements Serializable {
	private static final long serialVersionUID = 0L;

	@SerializedName("book_id")
	public String bookId;

	@SerializedName("is_special_push")
	public boolean isSpecialPush;
}
