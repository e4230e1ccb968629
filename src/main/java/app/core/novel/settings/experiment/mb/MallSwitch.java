/*
 * Holds four immutable flags and a public static instance field; the three async flags are public
 * fields, while enabled is read only through isEnabled.
 */
package app.core.novel.settings.experiment.mb;

/** The mall's asynchronous load, parse and bind switches, made once from the launch flags. */
public final class MallSwitch {
    public static MallSwitch instance;

    private final boolean enabled;
    public final boolean asyncLoad;
    public final boolean asyncParse;
    public final boolean asyncBind;

    public MallSwitch(boolean enabled, boolean asyncLoad, boolean asyncParse, boolean asyncBind) {
        this.enabled = enabled;
        this.asyncLoad = asyncLoad;
        this.asyncParse = asyncParse;
        this.asyncBind = asyncBind;
    }

    /** Preloaded answers are handled off the main thread only with asynchronous loading on. */
    public boolean isEnabled() {
        // Both must hold: enabled true with asyncLoad false still gives false.
        return enabled && asyncLoad;
    }
}
