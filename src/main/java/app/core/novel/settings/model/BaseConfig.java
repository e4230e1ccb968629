package app.core.novel.settings.model;

/** An experiment value with its default. */
public class BaseConfig {
    private int value;

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
