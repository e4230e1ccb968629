/*
 * Declares the detail_catalog_opt_v355 setting: getModel yields its DetailCatalogOptV355Model, and
 * the annotation binds the interface to that storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.novel.settings.model.DetailCatalogOptV355Model;
import lib.core.framework.common.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "detail_catalog_opt_v355")
public abstract interface IDetailCatalogOptV355Config
  extends ISettings
{
  public abstract DetailCatalogOptV355Model getModel();
}
