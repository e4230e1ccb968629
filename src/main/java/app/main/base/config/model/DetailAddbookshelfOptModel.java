package app.main.base.config.model;

/** The value of the "detail_addbookshelf_opt_v365" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class DetailAddbookshelfOptModel {
}
