package u1.a.f0;

import io.reactivex.functions.Consumer;

/** A consumer of RxJava values or errors, as the reward views hand it to subscribe. */
public interface g_2<T> extends Consumer<T> {
}
