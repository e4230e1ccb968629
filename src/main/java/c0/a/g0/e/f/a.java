package c0.a.g0.e.f;

import java.util.concurrent.Callable;

import c0.a.x;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

/** RxJava's SingleFromCallable under its compiled name: the callable's result, or its error. */
public final class a<T> extends x<T> {
    public final Callable<? extends T> callable;

    public a(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.<T>fromCallable(callable).subscribe(observer);
    }
}
