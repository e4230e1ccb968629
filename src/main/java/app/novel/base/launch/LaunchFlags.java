/*
 * Three public static Boolean fields, all initially FALSE and writable by any class.
 */
package app.novel.base.launch;

/** Launch-time switches of the thread optimisations; all off in this build. */
public final class LaunchFlags {
    public static Boolean schedulerFlag = Boolean.FALSE;
    public static Boolean dispatchFlag = Boolean.FALSE;
    public static Boolean threadPoolFlag = Boolean.FALSE;

    private LaunchFlags() {
    }
}
