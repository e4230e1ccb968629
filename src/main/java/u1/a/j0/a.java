package u1.a.j0;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The app's form of RxJava's Schedulers: b() is the io scheduler. */
public final class a {
    private a() {
    }

    public static Scheduler b() {
        return Schedulers.io();
    }
}
