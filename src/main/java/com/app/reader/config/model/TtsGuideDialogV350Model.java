package com.app.reader.config.model;

/** The value of the "tts_guide_dialog_v350" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class TtsGuideDialogV350Model {
}
