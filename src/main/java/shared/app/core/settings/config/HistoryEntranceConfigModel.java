package shared.app.core.settings.config;

/** The value of the "bookshelf_history_entrance_v190" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class HistoryEntranceConfigModel {
}
