package com.app.core.config.model;

/** The value of the "bookdetail_des_max_line_v345" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class BookdetailDesMaxLineModel {
}
