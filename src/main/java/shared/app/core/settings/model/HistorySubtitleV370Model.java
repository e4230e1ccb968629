package shared.app.core.settings.model;

/** The value of the "history_subtitle_v370" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class HistorySubtitleV370Model {
}
