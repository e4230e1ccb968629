/*
 * Four switches of the slow-phone experiment, fixed once at construction; isEnable tells whether
 * any of them is on.
 */
package app.novel.business.config.ab;

/**
 * Experiment bad_phone_opt_v320: lighter work on slow phones. The trailing mask marks the
 * arguments that take their default (false).
 */
public final class BadPhoneAbConfig {
    private final boolean trimAbstract;
    private final boolean reduceAnimation;
    private final boolean lowImageQuality;
    private final boolean delayLoad;

    public BadPhoneAbConfig(boolean trimAbstract, boolean reduceAnimation, boolean lowImageQuality, boolean delayLoad,
            int mask) {
        // Each switch is kept only when its mask bit is clear. With mask 5 (bits 1 and 4) and all
        // four arguments true, trimAbstract and lowImageQuality become false, while
        // reduceAnimation and delayLoad stay true.
        this.trimAbstract = (mask & 1) == 0 && trimAbstract;
        this.reduceAnimation = (mask & 2) == 0 && reduceAnimation;
        this.lowImageQuality = (mask & 4) == 0 && lowImageQuality;
        this.delayLoad = (mask & 8) == 0 && delayLoad;
    }

    /** The defaults: nothing lightened. */
    public BadPhoneAbConfig() {
        // Mask 15 sets all four bits, so every switch is false whatever booleans are passed.
        this(false, false, false, false, 15);
    }

    /** Whether the experiment lightens anything; the result cards cut long abstracts then. */
    public boolean isEnable() {
        // True as soon as any one of the four switches is on.
        return trimAbstract || reduceAnimation || lowImageQuality || delayLoad;
    }

    /** Whether long book abstracts are cut to 120 characters before they are shown. */
    public boolean isTrimAbstractEnabled() {
        return trimAbstract;
    }

    public boolean isReduceAnimationEnabled() {
        return reduceAnimation;
    }
}
