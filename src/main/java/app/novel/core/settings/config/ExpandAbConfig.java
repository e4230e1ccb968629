/*
 * Mutable holder of one int, which is 0 until setValue is called.
 */
package app.novel.core.settings.config;

/** Whether the endless feed's rows may expand: 1 allows it. */
public final class ExpandAbConfig {
    private int value;

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
