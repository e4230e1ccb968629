package com.reader.base.config.model;

/** The value of the "strengthen_book_update_info_v230" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class BookUpdateInfoModel {
}
