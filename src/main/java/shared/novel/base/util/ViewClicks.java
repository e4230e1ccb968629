/*
 * Turns each tap on a view into an item of an Observable that never completes.
 */
package shared.novel.base.util;

import android.view.View;

import io.reactivex.Observable;

/** Taps on a view as an Observable, for throttling repeated taps. */
public final class ViewClicks {
    private ViewClicks() {
    }

    public static Observable<Object> clicks(View view) {
        return Observable.create(emitter -> {
            // This replaces any other click listener on the view, including one set by an earlier
            // subscription, and disposing this subscription sets the listener back to null.
            view.setOnClickListener(v -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(v);
                }
            });
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}
