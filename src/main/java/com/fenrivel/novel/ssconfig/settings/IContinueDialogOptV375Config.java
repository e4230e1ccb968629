package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.novel.app.config.model.ContinueDialogOptModel;
import shared.platform.settings.core.runtime.storage.annotation.SettingsStorageKey;

/**
  续读弹窗模型配置
 */
@SettingsStorageKey(storageKey = "continue_dialog_opt_v375")
public interface IContinueDialogOptV375Config extends ISettings {
    /**
     续读弹窗模型配置
     */
    ContinueDialogOptModel getModel();
}
