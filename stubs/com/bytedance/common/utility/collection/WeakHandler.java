// Stand-in for the maker's utility SDK (not served): a handler that hands each message to its
// IHandler, held weakly.
package com.bytedance.common.utility.collection;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    private final WeakReference<IHandler> handler;

    public interface IHandler {
        void handleMsg(Message msg);
    }

    public WeakHandler(Looper looper, IHandler handler) {
        super(looper);
        this.handler = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler target = handler.get();
        if (target != null) {
            target.handleMsg(msg);
        }
    }
}
