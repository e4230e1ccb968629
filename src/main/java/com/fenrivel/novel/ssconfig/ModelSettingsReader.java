/*
 * Holds one setting as a JSON string in SettingsStorage and hands it out as a T. get() returns the
 * volatile cache or, when that is empty, parses the stored string with Gson and caches the result.
 * updateSettings() writes a new string and clears the cache, so the next get() parses again. A
 * version number built from the interface and model class names is kept per versionKey in
 * SettingsSpStore. A mismatch makes the next update without data load the local settings.
 */
package com.fenrivel.novel.ssconfig;

import android.content.Context;

import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.google.gson.Gson;

import org.json.JSONObject;

import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;

/**
 * The reader of a settings interface that holds one setting under one key, for the interfaces the
 * pages added without a generated reader. It works as the generated readers do: the stored JSON
 * is parsed into the model and cached until an update replaces it; an update without data loads
 * the local settings when the stored version or the applied token is older.
 */
public abstract class ModelSettingsReader<T> implements ISettings {
    private static final Gson GSON = new Gson();

    private final SettingsStorage storage;
    private final String key;
    private final String versionKey;
    private final int version;
    private final Class<T> type;
    private volatile T cached;

    protected ModelSettingsReader(SettingsStorage storage, Class<?> settingsInterface, String key, Class<T> type) {
        this.storage = storage;
        this.key = key;
        // Scoping by the interface name keeps two interfaces that share a key from sharing version
        // and token entries.
        this.versionKey = key + "_" + settingsInterface.getName();
        // This changes only when the interface or model class name changes. A new pair makes
        // updateSettings() fetch once and then record the number.
        this.version = (settingsInterface.getName() + type.getName()).hashCode();
        this.type = type;
    }

    /** The stored model; null when nothing (or nothing readable) is stored. */
    protected T get() {
        Context context = AppContextHolder.getContext();
        ExposedSettingsManager.getInstance(context).markExposed(key);
        T value = cached;
        if (value == null && storage != null && storage.contains(key)) {
            try {
                value = GSON.fromJson(storage.getString(key), type);
            } catch (RuntimeException e) {
                // Malformed JSON reads as null instead of throwing. Because null is what gets
                // cached, the next call tries the parse again.
                value = null;
            }
            cached = value;
        }
        return value;
    }

    @Override
    public void updateSettings(SettingsResponse data) {
        Context context = AppContextHolder.getContext();
        SettingsSpStore meta = SettingsSpStore.getInstance(context);
        if (data == null) {
            if (meta.getVersion(versionKey) != version) {
                data = SettingsDelegate.getInstance(context).fetch("");
                meta.setVersion(versionKey, version);
            } else if (meta.needsReload(versionKey, "")) {
                data = SettingsDelegate.getInstance(context).fetch("");
            }
        }
        // If there is still no data after the fetch, or no storage, nothing is written and the
        // token stays as it was.
        if (data == null || storage == null) {
            return;
        }
        JSONObject json = data.json;
        if (json != null && json.has(key)) {
            storage.putString(key, json.optString(key));
            cached = null;
        }
        storage.apply();
        meta.saveToken(versionKey, data.token);
    }
}
