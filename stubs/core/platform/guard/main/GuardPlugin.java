// Stand-in for the crash guard SDK (Godzilla, not served): a patch or fix the guard is built with.
package core.platform.guard.main;

public abstract class GuardPlugin {
}
