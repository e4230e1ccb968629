/*
 * Declares isOptimize, which returns a SearchHistoryOptModel; @StorageKey names
 * search_history_optimize_v220, the key its implementation reads.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import com.framework.common.core.settings.api.annotation.StorageKey;
import com.reader.base.config.model.SearchHistoryOptModel;

@StorageKey(storageKey = "search_history_optimize_v220")
public interface ISearchHistoryOptConfig extends ISettings {

    SearchHistoryOptModel isOptimize();
}
