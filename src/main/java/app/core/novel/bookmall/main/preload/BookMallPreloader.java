package app.core.novel.bookmall.main.preload;

/** Whether the mall's first page is loaded ahead during the launch; off by default. */
public final class BookMallPreloader {
    public static final class State {
        public boolean enabled;
    }

    private static final State STATE = new State();

    private BookMallPreloader() {
    }

    public static State getState() {
        return STATE;
    }
}
