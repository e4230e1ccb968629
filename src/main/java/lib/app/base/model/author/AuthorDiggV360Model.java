package lib.app.base.model.author;

/** The value of the "author_digg_v360" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class AuthorDiggV360Model {
}
