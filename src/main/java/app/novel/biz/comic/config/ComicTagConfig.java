/*
 * Keeps the comic tag title in one static field that any code may set.
 */
package app.novel.biz.comic.config;

/** The title of the comic tag on book cards; empty shows the default word. */
public final class ComicTagConfig {
    public static String title = "";

    private ComicTagConfig() {
    }
}
