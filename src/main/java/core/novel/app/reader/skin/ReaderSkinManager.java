/*
 * Keeps one global ProSkin that records the active skin and tells registered listeners when it
 * changes, plus two colour lookups that pass the theme straight to ReaderThemeHelper.
 */
package core.novel.app.reader.skin;

import com.fenrivel.novel.reader.theme.ReaderThemeHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The skin the reader's skinned views wear now, and the theme colours they read. */
public final class ReaderSkinManager {
    public static final ProSkin mProSkin = new ProSkin();

    private ReaderSkinManager() {
    }

    public static int getLineColor(int theme) {
        return ReaderThemeHelper.getLineColor(theme);
    }

    public static int getBackgroundColor(int theme, float alpha) {
        return ReaderThemeHelper.getBackgroundColor(theme, alpha);
    }

    /** The skin in use; views that listen change with it. */
    public static final class ProSkin {
        public interface Listener {
            void onSkinChanged(ReaderSkin.Skin skin);
        }

        /**
         * The list is copy-on-write, so a listener can register while a change is being delivered
         * without breaking the loop.
         */
        private final List<Listener> listeners = new CopyOnWriteArrayList<>();
        /**
         * The reader starts on the white skin until changeSkin picks another.
         */
        private ReaderSkin.Skin current = ReaderSkin.WHITE.skin;

        public ReaderSkin.Skin getCurrent() {
            return current;
        }

        public void addListener(Listener listener) {
            listeners.add(listener);
        }

        public void changeSkin(ReaderSkin.Skin skin) {
            // This is an identity check, so passing the skin already in use sends no callbacks and
            // listeners run only on a real change.
            if (skin == current) {
                return;
            }
            current = skin;
            for (Listener listener : listeners) {
                listener.onSkinChanged(skin);
            }
        }
    }
}
