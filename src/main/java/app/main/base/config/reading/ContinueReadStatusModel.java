package app.main.base.config.reading;

/** The value of the "continue_read_status_v270" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ContinueReadStatusModel {
}
