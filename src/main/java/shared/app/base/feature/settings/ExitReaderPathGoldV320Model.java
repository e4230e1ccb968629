package shared.app.base.feature.settings;

/** The value of the "exit_reader_path_gold_v320" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ExitReaderPathGoldV320Model {
}
