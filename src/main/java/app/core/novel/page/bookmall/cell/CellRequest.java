/*
 * Immutable pair of a cell's source page and its scene; CellDataCache keys the cells it stores by
 * this scene.
 */
package app.core.novel.page.bookmall.cell;

/** A cell handed to another page: where it comes from and the scene it is shown in. */
public final class CellRequest {
    public final CellSource source;
    public final String scene;

    public CellRequest(CellSource source, String scene) {
        this.source = source;
        this.scene = scene;
    }
}
