/*
 * A stateless singleton reached through getInstance; nothing here records any load.
 */
package app.core.novel.bookmall.main;

/** Watches the mall's loads while the preloader is on. */
public final class LoadMonitor {
    private static final LoadMonitor INSTANCE = new LoadMonitor();

    public static LoadMonitor getInstance() {
        return INSTANCE;
    }
}
