package bundled.app.base.feature.config;

/** The value of the "comic_test_enter_v371" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ComicTestEnterModel {
}
