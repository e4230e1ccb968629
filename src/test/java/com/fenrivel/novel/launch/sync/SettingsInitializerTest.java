package com.fenrivel.novel.launch.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bytedance.news.common.settings.SettingsConfigProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.sdk.settings.core.config.SettingsConfig;
import lib.sdk.settings.core.config.SettingsManager;
import lib.sdk.settings.core.service.registry.ServiceRegistry;

@RunWith(RobolectricTestRunner.class)
public class SettingsInitializerTest {
    @Test
    public void theStartHandsTheSettingsFrameworkItsConfiguration() {
        assertNotNull(ServiceRegistry.getService(SettingsConfigProvider.class));
        SettingsConfig config = SettingsManager.getConfig();
        assertSame(RuntimeEnvironment.getApplication(), config.context);
        assertTrue(config.autoUpdate);
        assertEquals(3600000L, config.updateInterval);
        assertNotNull(config.preferencesProvider.get(config.context, "settings_probe", 0));
        assertTrue(SettingsManager.listeners.size() >= 1);
    }
}
