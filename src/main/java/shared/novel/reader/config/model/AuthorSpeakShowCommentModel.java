package shared.novel.reader.config.model;

/** The value of the "author_speak_show_comment" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class AuthorSpeakShowCommentModel {
}
