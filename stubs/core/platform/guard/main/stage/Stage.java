// Stand-in for the crash guard SDK (Godzilla, not served): the stages the guard starts in.
package core.platform.guard.main.stage;

public enum Stage {
    IMMEDIATE, REGISTER_EXCEPTION
}
