/*
 * Tells the service locator which class implements IAudio, and builds a new AudioImpl whenever it
 * asks for one; the map strings are the two fully qualified class names, so a move or rename must
 * be matched here.
 */
package com.fenrivel.novel.feature.audio;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

/** Maps IAudio to AudioImpl for the service locator. */
public class IAudio__ServiceProxy implements IServiceProxy<IAudio> {
    @Override
    public IAudio newInstance() {
        return new AudioImpl();
    }

    @Override
    public void collectService(Map<String, String> map) {
        map.put("com.fenrivel.novel.feature.audio.IAudio", "com.fenrivel.novel.feature.audio.AudioImpl");
    }
}
