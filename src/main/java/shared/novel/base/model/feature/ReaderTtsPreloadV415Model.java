package shared.novel.base.model.feature;

/** The value of the "reader_tts_preload_v415" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ReaderTtsPreloadV415Model {
}
