/*
 * Tagged logging contract at debug, error and info levels.
 */
package com.bytedance.sdk.gabadn.utils.log;

public interface IGABLogger {
    void d(String str, String str2);

    void e(String str, String str2);

    void i(String str, String str2);
}
