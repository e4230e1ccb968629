/*
 * One formula that turns page, column and starting number into a displayed rank.
 */
package shared.format.builder.helper;

/** Index helpers of the rank rows. */
public final class FieldUtils {
    private FieldUtils() {
    }

    /**
     * The rank of a row of a rank page, counting from first: the rows of the pages before it
     * (columnCount per page), plus the row, plus first (1 for ranks counted from 1).
     */
    public static int calcIndex(int columnCount, int position, int column, int first) {
        // For example, columnCount 10, position 2, column 3 and first 1 give 10*2+3+1 = 24.
        return columnCount * position + column + first;
    }
}
