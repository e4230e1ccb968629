/*
 * Reads the global player's control layout from GlobalPlayManager to tell floating views whether
 * the audio bar shows and which half of its parent it is in. Both answers are false when there is
 * no layout.
 */
package app.novel.main.feature.audio;

import android.view.View;

import com.fenrivel.novel.speech.global.GlobalPlayManager;
import com.fenrivel.novel.speech.global.GlobalPlayerControlLayout;

/** Where the global audio bar is, for floating views that keep out of its way. */
public final class AudioFloatState {
    private final GlobalPlayManager manager;

    public AudioFloatState(GlobalPlayManager manager) {
        this.manager = manager;
    }

    public boolean isShowing() {
        GlobalPlayerControlLayout layout = manager.controlLayout;
        return layout != null && layout.isShowing();
    }

    /** The bar's middle is in the left half of its page. */
    public boolean isOnLeftSide() {
        GlobalPlayerControlLayout layout = manager.controlLayout;
        View parent = layout != null ? (View) layout.getParent() : null;
        // The answer is also false when the layout has no parent. For example, left 100 and width
        // 200 in a 1080-wide parent give 200 < 540, so it is on the left side.
        return parent != null && layout.getLeft() + layout.getWidth() / 2 < parent.getWidth() / 2;
    }
}
