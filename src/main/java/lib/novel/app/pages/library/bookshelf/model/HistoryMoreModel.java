package lib.novel.app.pages.library.bookshelf.model;

/** The strip's last card, which opens the whole reading history. */
public class HistoryMoreModel extends BaseHistoryModel {
}
