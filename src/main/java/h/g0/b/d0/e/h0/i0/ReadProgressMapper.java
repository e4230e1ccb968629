/*
 * Maps a zero-based progress index to the chapter number that is displayed.
 */
package h.g0.b.d0.e.h0.i0;

import io.reactivex.functions.Function;

/** A progress record as the chapter number shown (1-based); 0 when never watched. */
public final class ReadProgressMapper implements Function<Integer, Integer> {
    public static final ReadProgressMapper INSTANCE = new ReadProgressMapper();

    @Override
    public Integer apply(Integer index) {
        // Any negative index counts as never watched, so -1 gives 0, 0 gives 1 and 4 gives 5.
        return index < 0 ? 0 : index + 1;
    }
}
