/*
 * Declares the detail add-to-bookshelf setting, stored under detail_addbookshelf_opt_v365;
 * getModel returns its parsed model, or null when it is absent.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.main.base.config.model.DetailAddbookshelfOptModel;
import app.sdk.common.core.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "detail_addbookshelf_opt_v365")
public interface IDetailAddbookshelfOptConfigV365 extends ISettings{
    DetailAddbookshelfOptModel getModel();
}
