/*
 * Binds IRedDotQueryCoordinator to RedDotQueryCoordinator. collectService records the names as
 * strings, and newInstance constructs the class directly.
 */
package com.fenrivel.novel.reddot.api;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.fenrivel.novel.reddot.RedDotQueryCoordinator;

import java.util.Map;

public class IRedDotQueryCoordinator__ServiceProxy implements IServiceProxy<IRedDotQueryCoordinator> {
	@Override
	public void collectService(Map<String, String> interfaceToImplMap) {
		interfaceToImplMap.put("com.fenrivel.novel.reddot.api.IRedDotQueryCoordinator", "com.fenrivel.novel.reddot.RedDotQueryCoordinator");
	}
	@Override
	public IRedDotQueryCoordinator newInstance() {
		// Each call returns a new coordinator, and this class does no caching.
		return new RedDotQueryCoordinator();
	}
}
