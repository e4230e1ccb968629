package com.app.reader.config.growth;

/** The value of the "ug_cold_boot_path_v130" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class UgColdBootPathModel {
}
