package w1.a0;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's text functions (StringsKt) under the compiled names the code calls them by. */
public final class r {
    private r() {
    }

    /** split(delimiters, ignoreCase, limit) with Kotlin's default-argument mask. */
    public static List<String> J(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }
}
