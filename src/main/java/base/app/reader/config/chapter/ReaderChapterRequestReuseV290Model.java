package base.app.reader.config.chapter;

/** The value of the "reader_chapter_request_reuse_v290" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ReaderChapterRequestReuseV290Model {
}
