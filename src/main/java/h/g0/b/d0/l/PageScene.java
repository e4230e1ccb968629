/*
 * Scenes of the search page, each holding the scene string that is reported for it.
 */
package h.g0.b.d0.l;

/**
 * The scenes of the search page, in the order the page switches on them: the default page, the
 * suggestions while typing, the history list and the results. getScene is the name reports use;
 * the suggestions have none.
 */
public enum PageScene {
    PAGE_DEFAULT("search_default"),
    /**
     * The string is empty rather than null, so getScene never returns null.
     */
    PAGE_MATCHING(""),
    PAGE_HISTORY("search_history"),
    PAGE_RESULT("search_result");

    private final String scene;

    PageScene(String scene) {
        this.scene = scene;
    }

    public String getScene() {
        return scene;
    }
}
