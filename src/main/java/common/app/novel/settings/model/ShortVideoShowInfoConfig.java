/*
 * Immutable holder of one int, the card's show type.
 */
package common.app.novel.settings.model;

/**
 * What a short series card shows under its title: 0 the episodes only, 1 episodes and plays,
 * 2 episodes and the label.
 */
public final class ShortVideoShowInfoConfig {
    private final int showType;

    public ShortVideoShowInfoConfig(int showType) {
        this.showType = showType;
    }

    /** Kotlin default-argument form: bit 1 defaults the show type to 0. */
    public ShortVideoShowInfoConfig(int showType, int mask) {
        // Mask bit 1 discards the value passed in: (5, 1) gives 0 and (5, 0) gives 5; other mask
        // bits have no effect.
        this((mask & 1) != 0 ? 0 : showType);
    }

    public int getShowType() {
        return showType;
    }
}
