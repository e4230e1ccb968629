/*
 * Each subscription replaces the view's click listener: taps go to ClickAgent.onClick and then
 * downstream, and disposing sets the listener to null.
 */
package core.novel.base.util;

import android.view.View;

import io.reactivex.Observable;

/** A view's taps as a stream; the view's click listener is taken while subscribed. */
public final class RxViewUtils {
    private RxViewUtils() {
    }

    public static Observable<Object> clicks(View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(v -> {
                com.bytedance.apm.agent.v2.instrumentation.ClickAgent.onClick(v);
                emitter.onNext(v);
            });
            // This runs on dispose, so no tap is emitted after unsubscribing.
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}
