// Stand-in for the performance monitor SDK (APM, not served): its HTTP service for reports; it
// sends nothing.
package com.bytedance.apm.impl;

public final class DefaultTTNetImpl {
}
