package c0.a.j0;

import c0.a.w;
import io.reactivex.schedulers.Schedulers;

/** RxJava's Schedulers under its compiled name: c is the io scheduler. */
public final class a {
    public static final w c = w.of(Schedulers.io());

    private a() {
    }
}
