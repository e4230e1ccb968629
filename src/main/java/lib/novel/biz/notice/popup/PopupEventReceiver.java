/*
 * Eager singleton created when the class loads. getInstance always returns that one instance, and
 * it holds no state.
 */
package lib.novel.biz.notice.popup;

/** Receives pop-up events on the bus while the mall page shows. */
public final class PopupEventReceiver {
    private static final PopupEventReceiver INSTANCE = new PopupEventReceiver();

    public static PopupEventReceiver getInstance() {
        return INSTANCE;
    }
}
