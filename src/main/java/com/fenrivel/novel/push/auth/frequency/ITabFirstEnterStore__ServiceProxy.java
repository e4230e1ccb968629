/*
 * Registers KVCacheTabFirstEnterStore as the implementation of ITabFirstEnterStore. collectService
 * records the pairing by name, and newInstance constructs the implementation directly.
 */
package com.fenrivel.novel.push.auth.frequency;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.fenrivel.novel.push.auth.frequency.store.KVCacheTabFirstEnterStore;

import java.util.Map;

public class ITabFirstEnterStore__ServiceProxy implements IServiceProxy<ITabFirstEnterStore> {
	@Override
	public void collectService(Map<String, String> interfaceToImplMap) {
		// Both strings must match the real fully qualified class names, or the entry names a class
		// that does not exist.
		interfaceToImplMap.put("com.fenrivel.novel.push.auth.frequency.ITabFirstEnterStore", "com.fenrivel.novel.push.auth.frequency.store.KVCacheTabFirstEnterStore");
	}
	@Override
	public ITabFirstEnterStore newInstance() {
		// Each call builds a new store, and this class keeps no instance.
		return new KVCacheTabFirstEnterStore();
	}
}
