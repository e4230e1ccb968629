package base.app.core.settings.entity;

/** The value of the "shallow_reading_v355" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ShallowReadingV355Model {
}
