package lib.app.base.model.author;

/** The value of the "author_speak_v345" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class AuthorSpeak345Model {
}
