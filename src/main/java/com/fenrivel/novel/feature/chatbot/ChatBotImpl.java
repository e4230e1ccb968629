/*
 * Implements the chat bot service as always off: isEnable is false and both lookups give null for
 * any page, so callers must handle a null entrance and a null view provider.
 */
package com.fenrivel.novel.feature.chatbot;

import androidx.fragment.app.Fragment;

import lib.novel.biz.service.chatbot.ChatBotEntrance;
import shared.core.feature.chatbot.view.ChatBotViewProvider;

/**
 * The chat bot as the pages see it. The chat itself (a server's assistant) is not part of this
 * build, so it is off: pages show no entrance and no chat bot views.
 */
public class ChatBotImpl implements IChatBot {
    @Override
    public boolean isEnable() {
        return false;
    }

    @Override
    public ChatBotEntrance getEntrance(Fragment page) {
        return null;
    }

    @Override
    public ChatBotViewProvider getViewProvider(Fragment page) {
        return null;
    }
}
