package app.novel.base.config.settings;

/** The value of the "interact_with_author_v250" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class BookEndInteractModel {
}
