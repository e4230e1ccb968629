package common.app.novel.comic.model;

/** A setting's value as its reader parses it from JSON; nothing reads a field of it yet. */
public class ComicExitAddBookShelfAlertModel {
}
