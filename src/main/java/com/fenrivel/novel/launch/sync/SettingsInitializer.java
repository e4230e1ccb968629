/*
 * Hooks the app into the settings library at startup. A provider that builds the settings config
 * and the lazy config from the Application is registered first, then a listener that logs each
 * update, and only then is an update requested. The provider makes a new store, thread pool and
 * requester on each getConfig call.
 */
package com.fenrivel.novel.launch.sync;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.bytedance.news.common.settings.SettingsConfigProvider;

import lib.app.base.info.AppInfo;
import lib.novel.base.log.Logger;
import lib.app.base.startup.StartupTask;
import lib.app.feature.settings.SettingsRequester;
import lib.sdk.apm.util.DensityUtils;
import lib.sdk.settings.core.config.SettingsConfig;
import lib.sdk.settings.core.config.SettingsLazyConfig;
import lib.sdk.settings.core.config.SettingsManager;
import lib.sdk.settings.core.config.SettingsUpdateListener;
import lib.sdk.settings.core.config.data.PreferencesProvider;
import lib.sdk.settings.core.config.data.SettingsData;
import lib.sdk.settings.core.config.store.DefaultStore;
import lib.sdk.settings.core.service.registry.ServiceRegistry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A startup task that registers the settings config provider and an update listener, then asks
 * for the settings (the config repeats it on its interval). Any exception
 * is logged and reported but does not stop startup.
 */
public class SettingsInitializer extends StartupTask {
    @Override
    public void run(Application application) {
        try {
            SettingsConfigProvider settingsConfigProvider = new SettingsConfigProviderImp(application);
            // The provider is stored under the SettingsConfigProvider interface as key.
            ServiceRegistry.services.put(SettingsConfigProvider.class, settingsConfigProvider);
            SettingsUpdateListener listener = new SettingsUpdateListener() {
                @Override
                public void onSettingsUpdate(SettingsData data) {
                    Logger.info("n", "onSettingsUpdate thread=%s, data=%s", Thread.currentThread().getName(), data);
                }
            };
            // The listener is the map key; the value stored with it is false.
            SettingsManager.listeners.put(listener, false);
            SettingsManager.update();
        } catch (Exception e) {
            Logger.error("n", "settings 更新有异常，但不影响后续使用，error = %s", Log.getStackTraceString(e));
            DensityUtils.reportException(e);
        }
    }

    @Override
    public boolean isEnabled() {
        // Always true, so this task is never skipped.
        return true;
    }

    /**
     * Supplies settings configuration built around the Application given at construction.
     */
    public static class SettingsConfigProviderImp implements SettingsConfigProvider {
        public final Application application;

        public SettingsConfigProviderImp(Application application) {
            this.application = application;
        }

        @Override
        public SettingsConfig getConfig() {
            Context context = this.application;
            SettingsRequester requester = new SettingsRequester(this.application);
            // Mode 0 (Context.MODE_PRIVATE) gets ordinary preferences; any other mode gets the
            // multi-process variant.
            PreferencesProvider preferencesProvider = (ctx, name, mode) -> {
                if (mode == 0) {
                    return DensityUtils.getPreferences(ctx, name);
                }
                return DensityUtils.getMultiProcessPreferences(ctx, name);
            };
            // A null application throws IllegalArgumentException before any store or thread pool
            // is made.
            if (context == null) {
                throw new IllegalArgumentException("context\u4e0d\u80fd\u4e3a\u7a7a");
            }
            DefaultStore store = new DefaultStore();
            // Each getConfig call creates its own store and cached thread pool; nothing is shared
            // between calls.
            ExecutorService executor = Executors.newCachedThreadPool();
            SettingsConfig.Builder builder = new SettingsConfig.Builder(null);
            builder.store = store;
            builder.executor = executor;
            // One hour between updates, two minutes between retries.
            builder.updateInterval = 3600000L;
            builder.retryInterval = 120000L;
            builder.preferencesProvider = preferencesProvider;
            builder.monitor = null;
            builder.autoUpdate = true;
            builder.reportEnabled = true;
            builder.debug = false;
            builder.logger = null;
            // context is declared as an Application, so a non-null value always takes the first
            // branch; the application-context branch serves only other Context types.
            return context instanceof Application ? new SettingsConfig(context, requester, builder, null)
                    : new SettingsConfig(context.getApplicationContext(), requester, builder, null);
        }

        @Override
        public SettingsLazyConfig getLazyConfig() {
            // The numeric app id becomes text; for example, 1234 becomes "1234".
            String id = String.valueOf(AppInfo.getInstance(application).id);
            SettingsLazyConfig.Builder builder = new SettingsLazyConfig.Builder(null);
            builder.id = id;
            return new SettingsLazyConfig(builder, null);
        }
    }
}
