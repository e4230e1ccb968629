package app.novel.base.config.model;

/** The value of the "book_guess_follow_v350" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class BookGuessFollowModel {
}
