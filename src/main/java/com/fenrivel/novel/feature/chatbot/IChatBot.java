/*
 * Declares the chat bot service that pages ask: whether it is on, and for each fragment the
 * entrance and the views to show, either of which may be null.
 */
package com.fenrivel.novel.feature.chatbot;

import androidx.fragment.app.Fragment;

import com.bytedance.news.common.service.manager.IService;

import lib.novel.biz.service.chatbot.ChatBotEntrance;
import shared.core.feature.chatbot.view.ChatBotViewProvider;

/** The chat bot feature as pages use it. */
public interface IChatBot extends IService {
    boolean isEnable();

    /** The chat bot entrance of the page, or null when it shows none. */
    ChatBotEntrance getEntrance(Fragment page);

    /** The chat bot views of the page, or null when it shows none. */
    ChatBotViewProvider getViewProvider(Fragment page);
}
