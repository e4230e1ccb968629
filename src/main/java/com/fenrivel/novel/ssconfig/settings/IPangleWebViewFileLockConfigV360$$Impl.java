/*
 * Subclass of ModelSettingsReader whose getModel delegates to get(). Each call marks the key
 * exposed and returns the cached PangleWebViewFileLockConfig, or parses the stored JSON on a miss.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.fenrivel.novel.ssconfig.ModelSettingsReader;

import lib.app.novel.settings.model.PangleWebViewFileLockConfig;
import shared.platform.settings.core.runtime.data.SettingsStorage;

/** Reads the "pangle_webview_file_lock_v360" setting. */
public class IPangleWebViewFileLockConfigV360$$Impl extends ModelSettingsReader<PangleWebViewFileLockConfig> implements IPangleWebViewFileLockConfigV360 {
    /**
     * With a null storage, getModel always returns null.
     */
    public IPangleWebViewFileLockConfigV360$$Impl(SettingsStorage storage) {
        super(storage, IPangleWebViewFileLockConfigV360.class, "pangle_webview_file_lock_v360", PangleWebViewFileLockConfig.class);
    }

    @Override
    public PangleWebViewFileLockConfig getModel() {
        return get();
    }
}
