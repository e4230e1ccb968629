package shared.app.base.feature.reader;

/** The value of the "exit_reader_recommend_v250" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ExitReaderRecommendConfigModel {
}
