package shared.novel.base.settings.model;

/** The value of the "read_add_bookshelf_tips_v220" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ReadAddBookshelfTipModel {
}
