/*
 * A mutable int holder; putMode and mode are aliases of setValue and getValue, so both name pairs
 * reach one field.
 */
package app.core.novel.settings.model;

/** An experiment value with its default. */
public class BaseConfig {
    /**
     * Starts at 0 until a setter runs.
     */
    private int value;

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The value under the names the feed's cards set and read it by. */
    public void putMode(int mode) {
        setValue(mode);
    }

    public int mode() {
        return value;
    }
}
