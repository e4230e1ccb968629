/*
 * Registers and creates the implementation for IVipEntryShowCheckApi. collectService records the
 * interface's class name against the implementation's class name in the given map, and newInstance
 * builds a new VipEntryShowCheckApiImpl on every call.
 */
package com.fenrivel.novel.advert.vipsubscribeapi;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.fenrivel.novel.advert.vipsubscribeimpl.debug.VipEntryShowCheckApiImpl;

import java.util.Map;

public class IVipEntryShowCheckApi__ServiceProxy implements IServiceProxy<IVipEntryShowCheckApi> {
    public IVipEntryShowCheckApi__ServiceProxy() {
    }

    @Override
    public void collectService(Map<String, String> map) {
        map.put("com.fenrivel.novel.advert.vipsubscribeapi.IVipEntryShowCheckApi", "com.fenrivel.novel.advert.vipsubscribeimpl.debug.VipEntryShowCheckApiImpl");
    }

    @Override
    public IVipEntryShowCheckApi newInstance() {
        return new VipEntryShowCheckApiImpl();
    }
}
