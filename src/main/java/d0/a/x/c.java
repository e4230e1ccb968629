package d0.a.x;

import io.reactivex.disposables.Disposable;

/** The handle of a running comment request, handing on to its rx subscription. */
public final class c implements Disposable {
    private final Disposable subscription;

    public c(Disposable subscription) {
        this.subscription = subscription;
    }

    @Override
    public void dispose() {
        subscription.dispose();
    }

    @Override
    public boolean isDisposed() {
        return subscription.isDisposed();
    }
}
