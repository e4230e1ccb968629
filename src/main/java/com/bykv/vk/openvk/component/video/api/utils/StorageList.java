/*
 * Lazily created singleton that uses reflection on the system storage service to tell whether an
 * emulated storage volume is mounted. The constructor reads the context from VideoConfig and
 * resolves getVolumeList and getVolumeState once. If the context is null or the lookup fails,
 * those members stay null and isSdcardReadable returns false.
 */
package com.bykv.vk.openvk.component.video.api.utils;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.VideoConfig;

import java.lang.reflect.Method;

public class StorageList {
	private static StorageList sInstance = null;
	private Context mCtx = null;
	private Object mStorageManager = null;
	private Method mMethodGetVolumeList = null;
	private Method mMethodGetVolumeState = null;

	private StorageList() {
		mCtx = VideoConfig.getContext();
		if (mCtx != null) {
			mStorageManager = mCtx.getSystemService(Context.STORAGE_SERVICE);
			try {
				mMethodGetVolumeList = mStorageManager.getClass().getMethod("getVolumeList");
				mMethodGetVolumeState = mStorageManager.getClass().getMethod("getVolumeState",
						String.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The first call builds the instance with whatever context VideoConfig holds at that moment,
	 * and later calls return that same instance.
	 */
	public static StorageList getInstance() {
		if (sInstance == null) {
			synchronized (StorageList.class) {
				if (sInstance == null) {
					sInstance = new StorageList();
				}
			}
		}
		return sInstance;
	}

	public boolean isSdcardReadable() {
		if (mStorageManager == null || mMethodGetVolumeList == null
				|| mMethodGetVolumeState == null) {
			return false;
		}
		try {
			Object[] volumes = (Object[]) mMethodGetVolumeList.invoke(mStorageManager);
			if (volumes == null || volumes.length == 0) {
				return false;
			}
			// These accessors are resolved on the first volume's class and then invoked on every
			// volume in the loop.
			Method getPath = volumes[0].getClass().getMethod("getPath");
			Method isEmulated = volumes[0].getClass().getMethod("isEmulated");
			if (getPath == null || isEmulated == null) {
				return false;
			}
			boolean selected = false;
			// Volumes are checked in list order, and only emulated ones are considered. The first
			// emulated volume whose state string equals "mounted" returns true; any reflection
			// exception ends the scan with false.
			for (Object volume : volumes) {
				selected = (Boolean) isEmulated.invoke(volume);
				if (selected) {
					String pathStr = (String) getPath.invoke(volume);
					if (mMethodGetVolumeState.invoke(mStorageManager, pathStr)
							.equals("mounted")) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
