/*
 * Holds one immutable flag; toString gives a readable form such as
 * HubDisasterToleranceSetting(enabled=true).
 */
package shared.novel.business.settings.model;

/** Whether the hub ad mediation serves ads while the other mediation is down (off by default). */
public final class HubDisasterToleranceSetting {
    private final boolean enabled;

    public HubDisasterToleranceSetting(boolean enabled) {
        this.enabled = enabled;
    }

    /** The form with a default mask: bit 0 set means "enabled" was left at its default, off. */
    public HubDisasterToleranceSetting(boolean enabled, int defaultsMask) {
        // For example (true, 0) gives true and (true, 1) gives false, while false stays false with
        // any mask.
        this((defaultsMask & 1) == 0 && enabled);
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return "HubDisasterToleranceSetting(enabled=" + enabled + ")";
    }
}
