package app.main.base.config.reading;

/** The value of the "continue_read_update_v260" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ContinueReadUpdateModel {
}
