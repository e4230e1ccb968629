/*
 * Serializable request naming the book by its id string under the book_id key.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Asks whether new chapters of the book are pushed to the user. */
public class GetSpecialPushRequest implements Serializable {
	private static final long serialVersionUID = 0L;

	@SerializedName("book_id")
	public String bookId;
}
