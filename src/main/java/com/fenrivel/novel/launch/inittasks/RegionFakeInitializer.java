/*
 * At startup, when region config is enabled, location setup has already run and no region is
 * stored, writes "ID" to the key_fake_region preference, first posting a RegionChangeEvent if that
 * value differs from the stored one.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;
import android.content.SharedPreferences;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.baselib.sync.basetask.AbsInitTask;

import shared.core.base.event.RegionChangeEvent;
import shared.core.base.region.RegionConfig;
import shared.core.base.region.RegionStore;

import java.util.Objects;

public final class RegionFakeInitializer extends AbsInitTask {
    /**
     * Reports itself as non-async exactly when region config is enabled, which is the only case in
     * which run can do any work.
     */
    @Override
    public Boolean isAsync() {
        return !RegionConfig.enabled;
    }

    @Override
    public void run(Application application) {
        // with no region set yet, store "ID" as the fake region and announce a change
        if (RegionConfig.enabled && LocationManagerInitializer.initialized) {
            RegionStore regionStore = RegionStore.INSTANCE;

            if (RegionStore.get().getRegion().length() == 0) {
                RegionStore store = RegionStore.get();
                String countryIso = "ID";

                SharedPreferences preferences = store.preferences;
                String fakeRegion = "";
                String string = preferences.getString("key_fake_region", "");
                if (string != null) {
                    fakeRegion = string;
                }

                // For example, a stored "" posts an event from "" to "ID", while a stored "ID"
                // posts nothing; the write below happens in both cases.
                if (!Objects.equals(fakeRegion, countryIso)) {
                    BusProvider.post(new RegionChangeEvent(fakeRegion, countryIso, true));
                }
                store.preferences.edit().putString("key_fake_region", countryIso).apply();
            }

        }
    }
}
