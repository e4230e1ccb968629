package shared.format.builder.helper;

/** Index helpers of the rank rows. */
public final class FieldUtils {
    private FieldUtils() {
    }

    /**
     * The index in the whole list of an item of a column-wise grid page: the page's column count
     * times the position in the column, plus the column; step counts columns per item.
     */
    public static int calcIndex(int columnCount, int position, int column, int step) {
        return columnCount * position + column * step;
    }
}
