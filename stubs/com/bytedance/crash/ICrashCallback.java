// Stand-in for the crash report SDK (Npth, not served): told of each crash of its type.
package com.bytedance.crash;

public interface ICrashCallback {
}
