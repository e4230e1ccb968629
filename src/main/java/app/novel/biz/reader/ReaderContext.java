package app.novel.biz.reader;

/** The open reader's state that reader features are given. */
public class ReaderContext {
}
