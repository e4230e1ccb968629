/*
 * Mutable static Boolean switches, each starting as FALSE; any code may change them at run time.
 */
package app.core.base.launch;

/** Launch-time experiment switches of the mall's loading; all off in this build. */
public final class ExpFlags {
    public static Boolean asyncLoadEnabled = Boolean.FALSE;
    public static Boolean asyncParseEnabled = Boolean.FALSE;
    public static Boolean asyncBindEnabled = Boolean.FALSE;

    private ExpFlags() {
    }
}
