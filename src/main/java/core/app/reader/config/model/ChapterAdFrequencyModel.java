package core.app.reader.config.model;

/** The value of the "chapter_ad_frequence_v250" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ChapterAdFrequencyModel {
}
