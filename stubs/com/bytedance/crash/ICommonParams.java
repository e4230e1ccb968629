// Stand-in for the crash report SDK (Npth, not served): the app's parameters sent with a crash.
package com.bytedance.crash;

public interface ICommonParams {
}
