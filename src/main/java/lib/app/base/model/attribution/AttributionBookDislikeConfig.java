package lib.app.base.model.attribution;

/** The value of the "attribution_book_dislike_recommend_v110" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class AttributionBookDislikeConfig {
}
