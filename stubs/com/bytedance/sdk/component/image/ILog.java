// Stand-in for the ad SDK's image loader (the maker's, not rebuilt): the log sink that its
// internal Logger forwards to.
package com.bytedance.sdk.component.image;

/** The image loader's log sink: each level with a message, a tag, or a tag and a throwable. */
public interface ILog {
    void v(String msg);

    void d(String msg);

    void i(String msg);

    void w(String msg);

    void e(String msg);

    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);

    void v(String tag, String msg, Throwable tr);

    void d(String tag, String msg, Throwable tr);

    void i(String tag, String msg, Throwable tr);

    void w(String tag, String msg, Throwable tr);

    void e(String tag, String msg, Throwable tr);
}
