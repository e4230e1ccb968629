package lib.app.base.settings.booktalk;

/** The value of the "booktalk_post_entrance" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class BooktalkPostEntranceModel {
}
