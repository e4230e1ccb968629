/*
 * A stateless singleton reached through getInstance; it holds no preference data itself.
 */
package app.core.novel.bookmall.main.preference.strategy;

/** How the user's reading preferences weigh in the mall's recommendations. */
public final class PreferenceStrategy {
    private static final PreferenceStrategy INSTANCE = new PreferenceStrategy();

    public static PreferenceStrategy getInstance() {
        return INSTANCE;
    }
}
