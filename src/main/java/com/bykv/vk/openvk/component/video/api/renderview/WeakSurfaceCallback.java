/*
 * Forwards surface lifecycle events to a SurfaceHolder.Callback that it holds only weakly, so the
 * wrapper can be registered with a holder without keeping the real callback reachable. Each event
 * first fetches the referent; once the garbage collector has cleared it, surfaceCreated,
 * surfaceChanged and surfaceDestroyed are silently dropped.
 */
package com.bykv.vk.openvk.component.video.api.renderview;

import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;

public class WeakSurfaceCallback implements SurfaceHolder.Callback {
	private final WeakReference<SurfaceHolder.Callback> mCallback;

	public WeakSurfaceCallback(SurfaceHolder.Callback callback) {
		mCallback = new WeakReference<SurfaceHolder.Callback>(callback);
	}
	
	/**
	 * Returns null after the wrapped callback has been collected.
	 */
	public SurfaceHolder.Callback getCallback() {
		return mCallback.get();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		SurfaceHolder.Callback callback = mCallback.get();
		if (callback != null) {
			callback.surfaceChanged(holder, format, width, height);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		SurfaceHolder.Callback callback = mCallback.get();
		if (callback != null) {
			callback.surfaceCreated(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		SurfaceHolder.Callback callback = mCallback.get();
		if (callback != null) {
			callback.surfaceDestroyed(holder);
		}
	}
}
