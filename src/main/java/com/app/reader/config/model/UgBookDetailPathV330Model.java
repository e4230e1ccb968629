package com.app.reader.config.model;

/** The value of the "ug_book_detail_path_v330" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class UgBookDetailPathV330Model {
}
