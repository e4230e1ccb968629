package shared.novel.app.config.reading;

/** The value of the "continue_read_display_tab_v270" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ContinueReadDisplayTabModel {
}
