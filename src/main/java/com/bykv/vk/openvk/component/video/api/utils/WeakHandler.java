/*
 * A Handler that reaches its IHandler target through a weak reference and passes each non-null
 * message to handleMsg, so queued messages do not keep the target alive. After the target is
 * collected, messages are dropped. The one-argument constructor uses Handler's default looper, and
 * the other binds the handler to the given looper.
 */
package com.bykv.vk.openvk.component.video.api.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    public interface IHandler {
        void handleMsg(Message msg);
    }
    private final WeakReference<IHandler> mRef;
    
    public WeakHandler(IHandler handler) {
       mRef = new WeakReference<WeakHandler.IHandler>(handler);
    }

    public WeakHandler(Looper looper, IHandler handler) {
        super(looper);
        mRef = new WeakReference<WeakHandler.IHandler>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler handler = mRef.get();
        if (handler != null && msg != null) {
            handler.handleMsg(msg);
        }
    }
}
