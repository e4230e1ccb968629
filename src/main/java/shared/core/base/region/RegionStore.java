/*
 * Holds the stored region string. get binds the private "region_store" preferences from the app
 * context and returns the single instance, and getRegion reads from those preferences.
 */
package shared.core.base.region;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;

/** The stored region, in the "region_store" preferences under "key_fake_region"; empty when none is set. */
public final class RegionStore {
    public static final RegionStore INSTANCE = new RegionStore();

    public SharedPreferences preferences;

    private RegionStore() {
    }

    public static RegionStore get() {
        // The preferences are looked up again on every get. getRegion needs get() to have run
        // first, because before that preferences is null.
        INSTANCE.preferences = BaseApplication.getContext().getSharedPreferences("region_store", Context.MODE_PRIVATE);
        return INSTANCE;
    }

    public String getRegion() {
        return preferences.getString("key_fake_region", "");
    }
}
