package com.app.reader.config.model;

/** The value of the "tts_exp_opt_v360" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class TtsExpOptV360Model {
}
