// Stand-in for the ad tracking monitor (ATM) SDK's log hook (not served).
package com.bytedance.android.atm.api.model.proxy;

public interface IALogProxy {
    void info(String tag, String msg);

    void e(String tag, String msg);
}
