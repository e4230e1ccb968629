/*
 * Facade over the account layer's AccountManager and a small preferences file. Login state, id,
 * name and avatar are read live from the account object on each call. Age range and gender are
 * stored as their int values in the "user_age_gate" preferences. The static getInstance and the
 * Companion both return the same single instance.
 */
package core.app.novel.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.NovelGender;

/** The signed-in user as the comment pages ask about it. */
public final class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /** The Kotlin companion form of getInstance() that some callers use. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public AccountManager getInstance() {
            return INSTANCE;
        }
    }

    public boolean isLogin() {
        return com.fenrivel.novel.account.AccountManager.account().isLoggedIn();
    }

    /** The user's id, "0" when signed out. */
    public String getUserId() {
        return com.fenrivel.novel.account.AccountManager.account().getUserId();
    }

    public String getUserName() {
        return com.fenrivel.novel.account.AccountManager.account().getUserName();
    }

    public String getAvatarUrl() {
        return com.fenrivel.novel.account.AccountManager.account().getAvatarUrl();
    }

    /**
     * The preferences are opened on each call, through the application context rather than any
     * activity.
     */
    private static SharedPreferences agePrefs() {
        return BaseApplication.getAppContext().getSharedPreferences("user_age_gate", Context.MODE_PRIVATE);
    }

    /** The age range the user chose at the age gate; Unknown until one is chosen. */
    public AgeRange getAgeRange() {
        // A stored int that findByValue maps to null falls back to Unknown, just as a missing key
        // does.
        AgeRange range = AgeRange.findByValue(agePrefs().getInt("age_range", AgeRange.Unknown.getValue()));
        return range != null ? range : AgeRange.Unknown;
    }

    public void setAgeRange(AgeRange ageRange) {
        // apply writes to disk in the background, but the in-memory preferences hold the new value
        // at once, so getAgeRange called right after returns it.
        agePrefs().edit().putInt("age_range", ageRange.getValue()).apply();
    }

    /** The gender the user chose at the age gate; UNKNOWN until one is chosen. */
    public NovelGender getGender() {
        // Finds the gender by scanning all values; an int that no gender matches returns UNKNOWN.
        int value = agePrefs().getInt("gender", NovelGender.UNKNOWN.getValue());
        for (NovelGender gender : NovelGender.values()) {
            if (gender.getValue() == value) {
                return gender;
            }
        }
        return NovelGender.UNKNOWN;
    }

    public void setGender(NovelGender gender) {
        agePrefs().edit().putInt("gender", gender.getValue()).apply();
    }
}
