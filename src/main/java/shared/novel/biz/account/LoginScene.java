/*
 * Gives each scene a lowercase string value, returned by getValue, that is separate from the
 * constant's name.
 */
package shared.novel.biz.account;

/** Where a sign-in page was asked for from. */
public enum LoginScene {
    UNKNOWN("unknown"),
    GOLD_COIN("gold_coin"),
    SOCIAL("social");

    private final String value;

    LoginScene(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
