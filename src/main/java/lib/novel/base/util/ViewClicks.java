/*
 * Builds Observables of taps on one or more views: ClickSubscriber sets a click listener on each
 * non-null view, and that listener emits the tapped view. Disposal clears those listeners again.
 * clicks wraps ClickSubscriber with Observable.create.
 */
package lib.novel.base.util;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Taps on views as an Observable of the tapped view. */
public final class ViewClicks {
    private ViewClicks() {
    }

    /** Emits each tapped view; null views are skipped. Stops listening when disposed. */
    public static final class ClickSubscriber implements ObservableOnSubscribe<View> {
        /**
         * The caller's array is kept as passed; these same views get their listeners set and later
         * cleared.
         */
        private final View[] views;

        public ClickSubscriber(View... views) {
            this.views = views;
        }

        @Override
        public void subscribe(final ObservableEmitter<View> emitter) {
            for (final View view : views) {
                if (view == null) {
                    continue;
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        // A tap that lands after disposal but before the listener is cleared emits
                        // nothing.
                        if (!emitter.isDisposed()) {
                            emitter.onNext(clicked);
                        }
                    }
                });
            }
            // Disposal clears the listener of every non-null view, including one that other code
            // may have set since subscribing.
            emitter.setCancellable(() -> {
                for (View view : views) {
                    if (view != null) {
                        view.setOnClickListener(null);
                    }
                }
            });
        }
    }

    public static Observable<View> clicks(View... views) {
        return Observable.create(new ClickSubscriber(views));
    }

    public static Observable<View> throttleClicks(View... views) {
        return clicks(views);
    }
}
