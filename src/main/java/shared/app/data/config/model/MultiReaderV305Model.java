package shared.app.data.config.model;

/** The value of the "multi_reader_v305" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class MultiReaderV305Model {
}
