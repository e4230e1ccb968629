package shared.app.base.config.model;

/** The value of the "sug_match_time_ignore_v305" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class SugMatchTimeIgnoreModel {
}
