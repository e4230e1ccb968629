package shared.novel.reader.config.compat;

/** The value of the "below_44_config" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class Below44Model {
}
