package app.novel.base.settings.bookend;

/** The value of the "book_end_optimization_v210" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class BookendOptimizationTtsConfigModel {
}
