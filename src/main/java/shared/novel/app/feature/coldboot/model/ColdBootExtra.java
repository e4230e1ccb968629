/*
 * Built by from() out of the launch extras, once ExtrasBookDataService has found at least one book
 * id. Each flag falls back to its own default when its key is missing or holds another type.
 */
package shared.novel.app.feature.coldboot.model;

import android.os.Bundle;

/**
 * What the cold start detail page was opened with, besides its books: the title over the header,
 * whether this is the first launch after an attributed install, and whether the search / listen
 * button shows for a list of books and for a single book. Extras come as booleans or, from a
 * link's query, as the strings "1" / "true".
 */
public final class ColdBootExtra {
    public final String title;
    public final boolean firstLaunch;
    public final boolean multiBookButtonEnabled;
    public final boolean singleBookButtonEnabled;

    public ColdBootExtra(String title, boolean firstLaunch, boolean multiBookButtonEnabled, boolean singleBookButtonEnabled) {
        this.title = title;
        this.firstLaunch = firstLaunch;
        this.multiBookButtonEnabled = multiBookButtonEnabled;
        this.singleBookButtonEnabled = singleBookButtonEnabled;
    }

    public static ColdBootExtra from(Bundle extras) {
        // Defaults: first_launch off and both button flags on, so a launch without these keys
        // shows the buttons.
        return new ColdBootExtra(extras.getString("title"), flag(extras, "first_launch", false),
                flag(extras, "multi_book_button", true), flag(extras, "single_book_button", true));
    }

    private static boolean flag(Bundle extras, String key, boolean defaultValue) {
        Object value = extras.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            // Example: "1", "TRUE" and "true" give true, while "0", "yes" or "" give false. Once a
            // string is present it always decides, and the default is not used.
            return "1".equals(value) || "true".equalsIgnoreCase((String) value);
        }
        // A missing key or a value of another type, such as the int 1, returns the default.
        return defaultValue;
    }
}
