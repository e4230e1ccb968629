/*
 * Settings contract exposing one getter for the model under continue_dialog_style_opt_v380. Its
 * $$Impl class stores, parses and caches that key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.shared.novel.config.model.ContinueDialogStyleOptModel;
import b.a.b0.a.b.f.g.a;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@a(storageKey = "continue_dialog_style_opt_v380")
public interface IContinueDialogStyleOptV380Config extends ISettings {
    
    /**
     * key : continue_dialog_style_opt_v380
     */
    ContinueDialogStyleOptModel getModel();

}
