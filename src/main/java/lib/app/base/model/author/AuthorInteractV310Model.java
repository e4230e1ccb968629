package lib.app.base.model.author;

/** The value of the "author_interact_v310" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class AuthorInteractV310Model {
}
