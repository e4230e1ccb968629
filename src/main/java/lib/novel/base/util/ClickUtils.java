/*
 * Turns a view's click listener into an RxJava Observable that emits the clicked view on each tap.
 */
package lib.novel.base.util;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

/** A view's clicks as a stream; the click listener is removed when the stream is disposed. */
public final class ClickUtils {
    private ClickUtils() {
    }

    public static Observable<Object> clicks(final View view) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) {
                // Replaces any listener already on the view, so with two subscribers only the
                // later one gets clicks.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emitter.onNext(v);
                    }
                });
                // Disposing clears the listener, so the view drops its reference to the emitter.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        view.setOnClickListener(null);
                    }
                });
            }
        });
    }
}
