/*
 * getType gives the text name of each kind, "coin" for COIN.
 */
package shared.app.biz.coin.model;

/** The kinds of reward a toast tells of. */
public enum CoinType {
    COIN("coin");

    private final String type;

    CoinType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
