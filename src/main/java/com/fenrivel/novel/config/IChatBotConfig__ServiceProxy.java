/*
 * Registers FizzoChatBotConfig as the IChatBotConfig implementation: newInstance builds a new
 * object on each call, and collectService records the interface-to-class name pair.
 */
package com.fenrivel.novel.config;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

public class IChatBotConfig__ServiceProxy implements IServiceProxy<IChatBotConfig> {

    @Override
    public IChatBotConfig newInstance() {
        return new FizzoChatBotConfig();
    }


    @Override
    public void collectService(Map<String, String> map) {
        // Both strings are the fully qualified names of the two classes, so renaming either class
        // means updating them.
        map.put("com.fenrivel.novel.config.IChatBotConfig", "com.fenrivel.novel.config.FizzoChatBotConfig");
    }
}
