/*
 * Relays system music-volume changes from a VolumeChangeObserver to any number of registered
 * listeners and caches the latest volume. Hookup to the observer is lazy: the first new listener
 * makes this object the observer's listener, reads the current volume and registers the receiver,
 * and later additions just get the cached value. Mute and last-volume calls pass straight through
 * to the observer, and onDestroy unregisters the receiver and drops all listeners.
 */
package com.bytedance.sdk.gabadn.component.reward.manager;

import androidx.annotation.NonNull;

import com.bytedance.sdk.gabadn.jslinstener.VolumeChangeListener;
import com.bytedance.sdk.gabadn.jslinstener.VolumeChangeObserver;

import java.util.concurrent.CopyOnWriteArrayList;

public class RewardFullVolumeManager implements com.bytedance.sdk.gabadn.jslinstener.VolumeChangeListener {
    private static final String TAG = "TTAD.RFVolumeM";
    @NonNull
    private final com.bytedance.sdk.gabadn.jslinstener.VolumeChangeObserver mVolumeChangeObserver;
    private boolean mInit;
    /**
     * Stays -1 until the first new listener triggers initVolumeChange, so getVolume returns -1
     * before then.
     */
    private int mVolume = -1;
    private final CopyOnWriteArrayList<com.bytedance.sdk.gabadn.jslinstener.VolumeChangeListener> listeners = new CopyOnWriteArrayList<>();

    public RewardFullVolumeManager(RewardFullContext rewardFullContext) {
        mVolumeChangeObserver = new VolumeChangeObserver(rewardFullContext.activity.getApplicationContext());
    }

    /**
     * The body runs at most once per instance because mInit is set first; the listener is attached
     * before the receiver is registered so change events reach this object.
     */
    private int initVolumeChange() {
        if (mInit) {
            return mVolume;
        }
        mInit = true;
        mVolumeChangeObserver.setVolumeChangeListener(this);
        mVolume = mVolumeChangeObserver.getCurrentMusicVolume();
        mVolumeChangeObserver.registerReceiver();
        return mVolume;
    }

    /**
     * A null or already present listener is not added and just receives the cached volume, which
     * is -1 if none was ever added.
     */
    public int addListener(com.bytedance.sdk.gabadn.jslinstener.VolumeChangeListener listener) {
        if (listener != null) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
                return initVolumeChange();
            }
        }
        return mVolume;
    }


    public int getLastVolume() {
        return mVolumeChangeObserver.getLastVolume();
    }


    public int getVolume() {
        return mVolume;
    }

    public boolean isSetBySdk() {
        return mVolumeChangeObserver.isSetBySdk();
    }

    /**
     * mInit is not reset, so an addListener after this call returns the cached volume without
     * registering the receiver again.
     */
    public void onDestroy() {
        mVolumeChangeObserver.unregisterReceiver();
        listeners.clear();
    }

    @Override
    public void onVolumeChanged(int volume) {
        // Iterating the copy-on-write list walks a snapshot, so listeners added or cleared during
        // dispatch do not disturb the loop.
        for (VolumeChangeListener listener : listeners) {
            listener.onVolumeChanged(volume);
        }
        // Assigned after notifying, so a listener calling getVolume inside its callback still sees
        // the previous value.
        mVolume = volume;
    }

    public void setLastVolume(int volume) {
        mVolumeChangeObserver.setLastVolume(volume);
    }

    public void setMute(boolean mute) {
        mVolumeChangeObserver.setMute(mute);
    }


    public void setMute(boolean mute, boolean sendResult) {
        mVolumeChangeObserver.setMute(mute, sendResult);
    }
}
