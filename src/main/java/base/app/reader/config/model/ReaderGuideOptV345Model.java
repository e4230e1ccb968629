package base.app.reader.config.model;

/** The value of the "reader_guide_opt_v345" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ReaderGuideOptV345Model {
}
