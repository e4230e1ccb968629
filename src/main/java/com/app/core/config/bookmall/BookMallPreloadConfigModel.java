package com.app.core.config.bookmall;

/** The value of the "bookmall_preload_v250" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class BookMallPreloadConfigModel {
}
