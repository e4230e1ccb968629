/*
 * Holds the single switch of the hyphenation experiment.
 */
package app.core.novel.abtest.model;

import com.google.gson.annotations.SerializedName;

/** The "hyph_genre_v445" experiment: whether category names in the vertical tabs are hyphenated (off by default). */
public final class GenreHyphenConfig {
    @SerializedName("enable")
    private final boolean enabled;

    /** Kotlin default-argument form: bit 1 of mask leaves enabled at its default, off. */
    public GenreHyphenConfig(boolean enabled, int mask) {
        // A set mask bit 1 forces false, so GenreHyphenConfig(true, 1) is off while
        // GenreHyphenConfig(true, 0) is on.
        this.enabled = (mask & 1) == 0 && enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
