// Stand-in for the reader engine's default interceptor (the engine is not rebuilt): it logs the
// events and keeps none.
package com.engine.reader.core.support.interceptor;

import android.util.Log;

import core.engine.reader.lib.ReaderClient;
import core.engine.reader.lib.event.ReaderEvent;

public class DefaultReaderInterceptor implements ReaderClient.Interceptor {
    @Override
    public boolean intercept(ReaderClient client, ReaderEvent event) {
        Log.d("ReaderEngine", "event " + event.type);
        return false;
    }
}
