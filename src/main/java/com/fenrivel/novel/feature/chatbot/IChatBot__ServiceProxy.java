/*
 * Registers ChatBotImpl as IChatBot by fully qualified name, and builds a new ChatBotImpl each
 * time newInstance is called.
 */
package com.fenrivel.novel.feature.chatbot;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

public class IChatBot__ServiceProxy implements IServiceProxy<IChatBot> {
    @Override
    public void collectService(Map<String, String> interfaceToImplMap) {
        interfaceToImplMap.put("com.fenrivel.novel.feature.chatbot.IChatBot", "com.fenrivel.novel.feature.chatbot.ChatBotImpl");
    }

    @Override
    public IChatBot newInstance() {
        return new ChatBotImpl();
    }
}
