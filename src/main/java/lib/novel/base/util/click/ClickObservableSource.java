/*
 * An ObservableOnSubscribe for taps that can also dim views while pressed. When pressAlpha is 0 or
 * more, each non-null view gets a touch listener that sets that alpha on press and restores full
 * opacity on release or cancel. Click emission and disposal are then handed to
 * ViewClicks.ClickSubscriber on the same views and emitter.
 */
package lib.novel.base.util.click;

import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import lib.novel.base.util.ViewClicks;

/**
 * Taps on views, with an optional press effect: pressAlpha below 0 leaves the views as they are,
 * otherwise a pressed view fades to it.
 */
public final class ClickObservableSource implements ObservableOnSubscribe<View> {
    private final int mode;
    private final float pressAlpha;
    private final int extendPx;
    private final View[] views;

    public ClickObservableSource(int mode, float pressAlpha, int extendPx, View... views) {
        this.mode = mode;
        this.pressAlpha = pressAlpha;
        this.extendPx = extendPx;
        this.views = views;
    }

    @Override
    public void subscribe(ObservableEmitter<View> emitter) {
        if (pressAlpha >= 0f) {
            for (View view : views) {
                if (view != null) {
                    view.setOnTouchListener((v, event) -> {
                        int action = event.getActionMasked();
                        if (action == android.view.MotionEvent.ACTION_DOWN) {
                            v.setAlpha(pressAlpha);
                        } else if (action == android.view.MotionEvent.ACTION_UP || action == android.view.MotionEvent.ACTION_CANCEL) {
                            v.setAlpha(1f);
                        }
                        // Returning false leaves the event unconsumed, so the view still handles
                        // it and its click listener still fires.
                        return false;
                    });
                }
            }
        }
        new ViewClicks.ClickSubscriber(views).subscribe(emitter);
    }
}
