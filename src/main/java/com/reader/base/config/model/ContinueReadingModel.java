package com.reader.base.config.model;

/** The value of the "book_end_optimization_v210" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ContinueReadingModel {
}
