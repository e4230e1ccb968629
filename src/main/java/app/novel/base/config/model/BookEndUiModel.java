package app.novel.base.config.model;

/** The value of the "book_end_ui_v400" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class BookEndUiModel {
}
