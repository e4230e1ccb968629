/*
 * Its one constant, CATEGORY, marks cells handed on from the category page.
 */
package app.core.novel.page.bookmall.cell;

/** Which page a cell handed to another page comes from. */
public enum CellSource {
    CATEGORY
}
