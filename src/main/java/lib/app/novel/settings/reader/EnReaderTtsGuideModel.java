package lib.app.novel.settings.reader;

/** The value of the "en_reader_tts_guide_v240" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class EnReaderTtsGuideModel {
}
