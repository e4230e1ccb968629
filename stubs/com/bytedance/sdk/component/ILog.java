// Stand-in for the ad SDK's component library (the maker's, not rebuilt): the log sink that
// com.bytedance.sdk.component.utils.Logger hands each line to once a host sets one.
package com.bytedance.sdk.component;

/** A host's log sink. */
public interface ILog {
    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void w(String tag, String msg, Throwable tr);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);
}
