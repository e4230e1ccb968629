package lib.app.reader.settings.experiment;

/** The value of the "search_card_right_slide_v340" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class SearchCardRightSlideV340Model {
}
