package c0.a;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/** RxJava's Single under its compiled name: s subscribeOn, n observeOn, p subscribe. */
public abstract class x<T> extends Single<T> {
    public final x<T> s(w scheduler) {
        return of(subscribeOn(scheduler));
    }

    public final x<T> n(w scheduler) {
        return of(observeOn(scheduler));
    }

    public final Disposable p() {
        return subscribe();
    }

    static <T> x<T> of(final Single<T> single) {
        return new x<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                single.subscribe(observer);
            }
        };
    }
}
