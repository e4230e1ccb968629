/*
 * Declares the accessor for the fizzo_chat_bot_v440 setting, returned as an m4 model.
 */
package com.fenrivel.novel.ssconfig.settings;

import b.a.b0.a.b.f.g.a;
import b.d0.b.v0.u.m4;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@a(storageKey = "fizzo_chat_bot_v440")
public interface IFizzoChatBotV440Config extends ISettings{

    m4 getModel();

}
