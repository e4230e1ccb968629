/*
 * Five fixed skins, each owning exactly one Skin built from its theme number, so a theme's Skin
 * can be compared by identity.
 */
package core.novel.app.reader.skin;

/** The reader's skins, one for each theme (1 white .. 5 black). */
public enum ReaderSkin {
    WHITE(1), YELLOW(2), GREEN(3), BLUE(4), BLACK(5);

    public final Skin skin;

    ReaderSkin(int theme) {
        skin = new Skin(theme);
    }

    public Skin getSkin() {
        return skin;
    }

    public static final class Skin {
        public final int theme;

        Skin(int theme) {
            this.theme = theme;
        }
    }
}
