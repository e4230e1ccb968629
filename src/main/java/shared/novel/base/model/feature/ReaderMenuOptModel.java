package shared.novel.base.model.feature;

/** The value of the "reader_menu_opt_v305" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ReaderMenuOptModel {
}
