/*
 * A plain mutable holder whose fields start null and may stay null, so each must be checked before
 * use.
 */
package shared.sdk.luckycat.lite.container.core.config;

/** What the host hands the container at its start; each part may be absent. */
public final class LuckyCatConfig {
    public LuckyCatLogger logger;
    public SchemaSettings schemaSettings;
    public HostSettings hostSettings;
    public BridgeDepend bridgeDepend;
}
