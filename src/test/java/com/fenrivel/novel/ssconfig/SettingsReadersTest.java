/*
 * Exercises the settings readers through their whole path: raw JSON goes into SettingsManager as a
 * SettingsData batch with a token, a reader obtained by interface turns it into a model, and the
 * various ABTestManager lookups hand out typed values to callers. Between them, the tests check
 * that a reader is cached and its model reused until an update replaces it, and that a reader
 * picks up settings saved behind its back. They also check that malformed or absent values give
 * null or the caller's fallback, and that one key can be read as several unrelated classes.
 */
package com.fenrivel.novel.ssconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenrivel.novel.ssconfig.settings.IAudioAdV464Config;
import com.fenrivel.novel.ssconfig.settings.IHubDisasterToleranceConfigV430;
import com.fenrivel.novel.ssconfig.settings.v546.DoubleColumnType;
import com.fenrivel.novel.ssconfig.settings.v546.ISearchResultDoubleColumnV546Config;
import com.fenrivel.novel.ssconfig.settings.v546.SearchResultDoubleColumnV546Model;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lib.novel.biz.config.ABTestManager;
import lib.sdk.settings.core.config.SettingsManager;
import lib.sdk.settings.core.config.data.SettingsData;
import shared.novel.business.settings.model.HubDisasterToleranceSetting;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.SettingsDelegate;

@RunWith(RobolectricTestRunner.class)
public class SettingsReadersTest {
    /**
     * Most tests read and write this one setting so that its model type can be checked after each
     * change.
     */
    private static final String KEY = "search_result_double_column_v546";

    /**
     * Wraps a single key whose value is the parsed JSON text; the parse throws JSONException on
     * malformed text, which is why the malformed case below puts a raw string instead.
     */
    private static SettingsData update(String token, String key, String json) throws JSONException {
        return new SettingsData(new JSONObject().put(key, new JSONObject(json)), token);
    }

    @Test
    public void aStoredSettingIsReadBackAsItsModelCachedAndReplacedByAnUpdate() throws JSONException {
        SettingsManager.updateSettings(update("t1", KEY, "{\"type\":2,\"requestLimit\":20}"));
        ISearchResultDoubleColumnV546Config reader = SettingsManager.obtain(ISearchResultDoubleColumnV546Config.class);

        SearchResultDoubleColumnV546Model model = reader.getModel();
        assertEquals(DoubleColumnType.V2, model.getColumnType());
        assertEquals(20L, model.getEffectiveRequestLimit());
        // Reading twice gives the same model instance, and obtaining the interface again gives the
        // same reader, so both the reader and its parsed model are cached.
        assertSame(model, reader.getModel());
        assertSame(reader, SettingsManager.obtain(ISearchResultDoubleColumnV546Config.class));

        // A later batch with a new token replaces the cached model rather than being ignored.
        SettingsManager.updateSettings(update("t2", KEY, "{\"type\":1,\"requestLimit\":0}"));
        SearchResultDoubleColumnV546Model replaced = reader.getModel();
        assertNotSame(model, replaced);
        assertEquals(DoubleColumnType.V1, replaced.getColumnType());
        // A request limit of 0 reads back as 10, while 20 earlier read back as 20, so only the
        // zero case is replaced.
        assertEquals(10L, replaced.getEffectiveRequestLimit());
    }

    @Test
    public void aReaderReloadsLocalSettingsNewerThanTheOnesItApplied() throws JSONException {
        ISearchResultDoubleColumnV546Config reader = SettingsManager.obtain(ISearchResultDoubleColumnV546Config.class);
        // With no stored value, the reader gives null rather than a default model.
        assertNull(reader.getModel());

        // Settings arrive while the reader is not told (as in another process): its next check loads them.
        SettingsDelegate.getInstance(AppContextHolder.getContext()).save(update("t3", KEY, "{\"type\":2}"));
        // Calling updateSettings with null makes the reader check the stored settings itself and
        // load the newer batch it has not yet applied.
        reader.updateSettings(null);
        assertEquals(DoubleColumnType.V2, reader.getModel().getColumnType());
    }

    @Test
    public void absentOrMalformedValuesGiveNullOrTheDefault() throws JSONException {
        // The first key holds a string of broken JSON rather than an object, and the second holds
        // an empty object.
        SettingsManager.updateSettings(new SettingsData(new JSONObject()
                .put(KEY, "{\"type\": [not json")
                .put("audio_ad_v464", new JSONObject()), "t4"));

        // The unparsable value gives a null model, while the empty object still gives a model,
        // filled with defaults.
        assertNull(SettingsManager.obtain(ISearchResultDoubleColumnV546Config.class).getModel());
        assertNotNull(SettingsManager.obtain(IAudioAdV464Config.class).getModel());

        SearchResultDoubleColumnV546Model fallback = new SearchResultDoubleColumnV546Model(1, 5L);
        // Both lookups return the very fallback instance they were given: one because the stored
        // value cannot be parsed, the other because the key does not exist.
        assertSame(fallback, SettingsProvider.getNewestValue(KEY, fallback));
        assertSame(fallback, SettingsProvider.getABValue("no_such_setting", fallback));
    }

    @Test
    public void pagesGetSettingsThroughTheReadersAndTheKeyLookups() throws JSONException {
        SettingsManager.updateSettings(new SettingsData(new JSONObject()
                .put("hub_disaster_tolerance_config_v430", new JSONObject().put("enabled", true))
                .put(KEY, new JSONObject().put("type", 2)), "t5"));
        // getSettings returns a general type, so the caller casts it to the model it expects for
        // that interface.
        HubDisasterToleranceSetting setting = (HubDisasterToleranceSetting) ABTestManager.getSettings(IHubDisasterToleranceConfigV430.class);
        assertTrue(setting.isEnabled());

        SearchResultDoubleColumnV546Model fallback = new SearchResultDoubleColumnV546Model(0, 10L);
        assertEquals(DoubleColumnType.V2, ABTestManager.getABValue(KEY, fallback).getColumnType());

        // The session keeps the value it first read; a read of the server value sees the update.
        SettingsManager.updateSettings(update("t6", KEY, "{\"type\":1}"));
        // After the update, the session lookup still returns V2, the value it read first in this
        // session.
        assertEquals(DoubleColumnType.V2, ABTestManager.getABValue(KEY, fallback).getColumnType());
        // The server lookup skips the session's cached value and returns the V1 just stored.
        assertEquals(DoubleColumnType.V1, ABTestManager.getServerABValue(KEY, fallback).getColumnType());
    }

    @Test
    public void aSettingReadUnderSeveralClassesGivesEachCallerTheClassItAsksFor() throws JSONException {
        String expand = "infinite_allow_expand_v415";
        String dislike = "book_dislike_explore_v355";
        SettingsManager.updateSettings(new SettingsData(new JSONObject()
                .put(expand, new JSONObject().put("value", 0))
                .put(dislike, new JSONObject().put("enable", false)), "t7"));

        // The feed header, the mall tab's footer and the mall rows each read the expand setting.
        app.novel.core.settings.config.ExpandAbConfig header = new app.novel.core.settings.config.ExpandAbConfig();
        header.setValue(1);
        assertEquals(0, ((app.novel.core.settings.config.ExpandAbConfig) app.novel.core.settings.ABTestManager.getAbValue(expand, header)).getValue());
        app.novel.main.settings.ab.ExpandAbConfig footer = new app.novel.main.settings.ab.ExpandAbConfig();
        footer.setDefault(1);
        assertEquals(0, ((app.novel.main.settings.ab.ExpandAbConfig) app.novel.main.settings.ABTestManager.peekAbValue(expand, footer)).getValue());
        assertEquals(0, ((app.core.novel.settings.config.ExpandAbConfig) app.core.novel.settings.ABTestManager.getConfigValue(expand,
                new app.core.novel.settings.config.ExpandAbConfig())).getValue());

        // The mall's book cards, then its grid rows and the search results read the dislike switch.
        assertFalse(ABTestManager.getABValue(dislike, new lib.novel.biz.config.model.DislikeConfig()).isEnable());
        assertFalse(((core.shared.main.settings.model.DislikeConfig) core.shared.main.settings.ABTestManager.getConfig(dislike,
                new core.shared.main.settings.model.DislikeConfig(false, false, 3))).isEnabled());
    }
}
