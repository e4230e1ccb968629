/*
 * Holds one shared IEnsure in a public mutable static field; readers must allow for null.
 */
package app.common.apm.api.ensure;

import com.bytedance.services.apm.api.IEnsure;

/** Where states that must not happen are reported; unset in this build. */
public final class ErrorReporter {
    public static IEnsure ensure;

    private ErrorReporter() {
    }
}
