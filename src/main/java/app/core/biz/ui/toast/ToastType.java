/*
 * Each constant carries the string that getType returns; COIN gives "coin".
 */
package app.core.biz.ui.toast;

/** The kinds of reward toast. */
public enum ToastType {
    COIN("coin");

    private final String type;

    ToastType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
