/*
 * Binds IInboxRedDotService to InboxRedDotService for the service manager. collectService records
 * the name pairing, and newInstance builds the implementation.
 */
package com.fenrivel.novel.reddot.api;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.fenrivel.novel.reddot.InboxRedDotService;

import java.util.Map;

public class IInboxRedDotService__ServiceProxy implements IServiceProxy<IInboxRedDotService> {
	@Override
	public void collectService(Map<String, String> interfaceToImplMap) {
		interfaceToImplMap.put("com.fenrivel.novel.reddot.api.IInboxRedDotService", "com.fenrivel.novel.reddot.InboxRedDotService");
	}
	@Override
	public IInboxRedDotService newInstance() {
		// Each call constructs a new InboxRedDotService, and this class holds no instance.
		return new InboxRedDotService();
	}
}
