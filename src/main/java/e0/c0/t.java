package e0.c0;

import kotlin.text.StringsKt;

/** Kotlin's text functions (StringsKt) under the compiled names the code calls them by. */
public final class t {
    private t() {
    }

    /** indexOf(string, startIndex, ignoreCase) with Kotlin's default-argument mask. */
    public static int z(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }
}
