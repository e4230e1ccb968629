/*
 * Declares a settings interface stored under chapter_ad_frequence_v250, with one getter for a
 * ChapterAdFrequencyModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import core.app.reader.config.model.ChapterAdFrequencyModel;
import core.common.settings.sdk.runtime.storage.annotation.Settings;

@Settings(storageKey = "chapter_ad_frequence_v250")
public interface IChapterAdRenquenceConfig extends ISettings {
    /**
     * Its implementation returns null when nothing is stored or parsing fails.
     */
    ChapterAdFrequencyModel getModel();
}
