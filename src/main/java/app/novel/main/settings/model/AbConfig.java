/*
 * Holds an int value that may be unset, with a fallback default.
 */
package app.novel.main.settings.model;

/** An experiment value with a default. */
public class AbConfig {
    private int defaultValue;
    private Integer value;

    public void setDefault(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * setDefault(2) alone reads 2; setValue(0) then reads 0, since only a null value falls back.
     */
    public int getValue() {
        return value != null ? value : defaultValue;
    }
}
