package shared.novel.base.model.reader;

/** The value of the "reader_optimize_v301" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ReaderOptimizeV301Model {
}
