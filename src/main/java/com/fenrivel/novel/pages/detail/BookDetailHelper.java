/*
 * Stateless formatting helpers. formatCount shortens numeric counts with K and M suffixes using US
 * number format, and convertTag reads category names out of a JSON array.
 */
package com.fenrivel.novel.pages.detail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Formats what the description page shows of a book: counts and category tags. */
public final class BookDetailHelper {
    /** A count as people read it: 950, 9.8K, 1.2M; text that is no number stays as it is. */
    public String formatCount(String count) {
        long value;
        try {
            // count must not be null. Trimming lets padded text such as " 950 " parse, and
            // anything non-numeric, decimals included, comes back unchanged.
            value = Long.parseLong(count.trim());
        } catch (NumberFormatException e) {
            return count;
        }
        // Negative values fall into this branch and come back as plain digits.
        if (value < 1000) {
            return String.valueOf(value);
        }
        if (value < 1000000) {
            // Locale.US keeps the dot as the separator: 9800 gives 9.8K, and 2000 gives 2.0, which
            // trim turns into 2K.
            return trim(String.format(Locale.US, "%.1f", value / 1000.0)) + "K";
        }
        return trim(String.format(Locale.US, "%.1f", value / 1000000.0)) + "M";
    }

    private static String trim(String number) {
        return number.endsWith(".0") ? number.substring(0, number.length() - 2) : number;
    }

    /** The names of the book's categories, from its category_info JSON list. */
    public List<String> convertTag(String categoryInfo) {
        List<String> tags = new ArrayList<>();
        if (categoryInfo == null || categoryInfo.isEmpty()) {
            return tags;
        }
        try {
            JSONArray array = new JSONArray(categoryInfo);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // Entries may be objects with a name or plain strings, so
                // [{"name":"Fantasy"},"Drama"] gives both names; an object without a name yields
                // an empty string and is skipped.
                String name = item != null ? item.optString("name") : array.optString(i);
                if (name != null && !name.isEmpty()) {
                    tags.add(name);
                }
            }
        } catch (JSONException e) {
            // Only the constructor can throw here, so tags is still empty, and text that is not a
            // JSON array becomes one tag holding the whole string.
            tags.add(categoryInfo);
        }
        return tags;
    }
}
