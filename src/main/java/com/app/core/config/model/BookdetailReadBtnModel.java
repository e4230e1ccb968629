package com.app.core.config.model;

/** The value of the "bookdetail_read_btn_v345" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class BookdetailReadBtnModel {
}
