package lib.app.base.config.model;

/** The value of the "bookshelf_replace_tab_name_v385" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class BookshelfReplaceTabNameV385Model {
}
