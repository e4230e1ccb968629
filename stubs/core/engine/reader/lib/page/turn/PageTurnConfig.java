// Stand-in for the reader engine's page turn setting (the engine is not rebuilt).
package core.engine.reader.lib.page.turn;

public class PageTurnConfig {
    public final int readerMode;
    public final int pageTurnMode;

    public PageTurnConfig(int readerMode, int pageTurnMode) {
        this.readerMode = readerMode;
        this.pageTurnMode = pageTurnMode;
    }
}
