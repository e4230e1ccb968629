/*
 * The two places mall content shows, each with the lower-case name that reports send through
 * getScene.
 */
package app.core.novel.bookmall.model.cell;

/** Where mall content shows, as the reports name it. */
public enum BookMallScene {
    BOOKMALL("bookmall"),
    CATEGORY("category");

    private final String scene;

    BookMallScene(String scene) {
        this.scene = scene;
    }

    public String getScene() {
        return scene;
    }
}
