/*
 * Holds one immutable style number, which getStyle returns just as the public field does.
 */
package shared.novel.app.settings.model;

/** Which bookshelf icon set a page shows: 0 the default, 1 and 2 the alternatives. */
public final class BookshelfIconConfig {
    public final int style;

    public BookshelfIconConfig(int style) {
        this.style = style;
    }

    /** Kotlin default-argument form: bit 1 leaves the style at 0. */
    public BookshelfIconConfig(int style, int mask) {
        // For example (2, 1) gives style 0 and (2, 0) keeps style 2; other mask bits are ignored.
        this((mask & 1) != 0 ? 0 : style);
    }

    public int getStyle() {
        return style;
    }
}
