package u1.a.g0.e.f;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** The app's form of RxJava's Single.create: r() is subscribeOn, p() subscribe. */
public final class a<T> {
    private final Single<T> single;

    public a(SingleOnSubscribe<T> source) {
        this(Single.create(source));
    }

    private a(Single<T> single) {
        this.single = single;
    }

    public a<T> r(Scheduler scheduler) {
        return new a<>(single.subscribeOn(scheduler));
    }

    public Disposable p(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return single.subscribe(onSuccess, onError);
    }
}
