/*
 * Declares the settings contract whose getter returns the SearchCardRightSlideV340Model stored
 * under the "search_card_right_slide_v340" storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.reader.settings.experiment.SearchCardRightSlideV340Model;
import lib.common.config.framework.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(
        storageKey = "search_card_right_slide_v340"
)
public interface ISearchCardRightSlideV340Config extends ISettings {

    SearchCardRightSlideV340Model getModel();
}
