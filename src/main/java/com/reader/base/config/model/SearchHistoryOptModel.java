package com.reader.base.config.model;

/** The value of the "search_history_optimize_v220" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class SearchHistoryOptModel {
}
