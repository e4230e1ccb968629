package shared.sdk.seclink.strategy.api;

/** Checks a link before a web view opens it. */
public interface SecLinkStrategy {
    /** The link to open in its place, or null when it must not open. */
    String handleLoadUrl(String url);
}
