/*
 * Serializable so it can travel as CategoryData's targetCell inside the page arguments. All fields
 * are public and mutable, and each field's type must also serialize for the object to serialize.
 */
package app.core.novel.page.library.category.data;

import com.fenrivel.novel.rpc.model.CellViewData;

import java.io.Serializable;

/** The cell a category page was opened from: the category it names and the cell's data, and the "more" cell made from it once. */
public class CategoryCellTarget implements Serializable {
    private static final long serialVersionUID = 1L;

    public String categoryId;
    public CellViewData cellData;
    public CellViewData moreCellData;
}
