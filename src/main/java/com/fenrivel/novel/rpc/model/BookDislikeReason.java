package com.fenrivel.novel.rpc.model;

import java.io.Serializable;

/** The reason a user gives for not wanting a book shown again; the dislike reports carry it. */
public class BookDislikeReason implements Serializable {
}
