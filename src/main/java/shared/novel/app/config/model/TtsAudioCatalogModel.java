package shared.novel.app.config.model;

/** The value of the "tts_audio_catalog_v365" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class TtsAudioCatalogModel {
}
