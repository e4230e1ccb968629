/*
 * Only one shared instance exists, reached through getInstance; the private constructor blocks any
 * other.
 */
package sdk.novel.feature.user.push;

/** The update pushes of the user's books (asked and changed through the user API). */
public final class SpecialPushManager {
    public static final SpecialPushManager companion = new SpecialPushManager();

    private SpecialPushManager() {
    }

    public static SpecialPushManager getInstance() {
        return companion;
    }
}
