package shared.app.base.feature.settings;

/** The value of the "extend_book_end_v340" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ExtendBookEndV340Model {
}
