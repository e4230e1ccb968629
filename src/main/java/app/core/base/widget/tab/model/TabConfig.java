/*
 * Holds one tab's look as immutable fields copied from a mutable Builder when the config is made,
 * so later changes to the Builder do not reach it.
 */
package app.core.base.widget.tab.model;

/** How one tab of a vertical tab strip looks: its text, and its text style and colour when selected and not. */
public final class TabConfig {
    public final String text;
    public final int selectedStyle;
    public final int normalStyle;
    public final int selectedColor;
    public final int normalColor;

    /** Kotlin's constructor with its default-argument marker. */
    public TabConfig(Builder builder, Object marker) {
        this.text = builder.text;
        this.selectedStyle = builder.selectedStyle;
        this.normalStyle = builder.normalStyle;
        this.selectedColor = builder.selectedColor;
        this.normalColor = builder.normalColor;
    }

    /**
     * Fields left unset stay null for text and 0 for the styles and colours.
     */
    public static final class Builder {
        public String text;
        public int selectedStyle;
        public int normalStyle;
        public int selectedColor;
        public int normalColor;
    }
}
