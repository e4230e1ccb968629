/*
 * One mutable static name, shared by every reader in the process.
 */
package app.novel.business.comic.config;

/** The name the app shows for comics; empty shows the default word. */
public final class ComicNameConfig {
    public static String comicsName = "";

    private ComicNameConfig() {
    }
}
