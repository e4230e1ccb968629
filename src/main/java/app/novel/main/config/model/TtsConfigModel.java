package app.novel.main.config.model;

/** The value of the "tts_config_v170" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class TtsConfigModel {
}
