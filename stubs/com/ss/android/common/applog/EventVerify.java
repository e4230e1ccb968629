// Stand-in for the maker's analytics SDK (AppLog, not served): the debug switch that mirrors each
// event to a verify server; it keeps the switch and sends nothing.
package com.ss.android.common.applog;

public final class EventVerify {
    private static final EventVerify INSTANCE = new EventVerify();

    boolean enabled;
    String url;

    private EventVerify() {
    }

    public static EventVerify inst() {
        return INSTANCE;
    }

    public void setEnable(boolean enable) {
        enabled = enable;
    }

    public void setEventVerifyUrl(String value) {
        url = value;
    }
}
