/*
 * Lets the service manager register and build IThemeSceneService: collectService records the names
 * of the interface and the implementation class, and each newInstance() call constructs a new
 * ThemeSceneService.
 */
package com.fenrivel.novel.theme;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

/** Maps IThemeSceneService to ThemeSceneService for the service locator. */
public class IThemeSceneService__ServiceProxy implements IServiceProxy<IThemeSceneService> {

    @Override
    public IThemeSceneService newInstance() {
        return new ThemeSceneService();
    }

    @Override
    public void collectService(Map<String, String> map) {
        map.put("com.fenrivel.novel.theme.IThemeSceneService", "com.fenrivel.novel.theme.ThemeSceneService");
    }
}
