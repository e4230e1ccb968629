/*
 * Lets the service locator resolve the privilege facade: newInstance gives the object behind it,
 * and collectService records the pair of class names.
 */
package com.fenrivel.novel.advert.userprivilegeapi;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

/** Maps IUserPrivilegeFacade to UserPrivilegeDelegator for the service locator. */
public class IUserPrivilegeFacade__ServiceProxy implements IServiceProxy<IUserPrivilegeFacade> {
    @Override
    public IUserPrivilegeFacade newInstance() {
        // Always the same object, so every lookup shares one privilege state and one listener
        // list.
        return UserPrivilegeDelegator.INSTANCE;
    }

    @Override
    public void collectService(Map<String, String> map) {
        map.put("com.fenrivel.novel.advert.userprivilegeapi.IUserPrivilegeFacade", "com.fenrivel.novel.advert.userprivilegeapi.UserPrivilegeDelegator");
    }
}
