// Stand-in for the crash report SDK (Npth, not served): the kinds of crash a callback is told of.
package com.bytedance.crash;

public enum CrashType {
    JAVA, NATIVE, ANR, ALL
}
