/*
 * Immutable record of one loaded ad. Every field is final and set once by the constructor, which
 * takes them in declaration order and checks none, so any reference may be null.
 */
package h.i.a.b;

/** The hub's record of one loaded ad: who serves it and where a click leads. */
public final class i {
    public final String adId;
    public final String creativeId;
    public final String advertiserId;
    public final String webUrl;
    public final String openUrl;
    public final String downloadUrl;
    /**
     * Kept exactly as given; its values are not interpreted here.
     */
    public final int interactionType;
    public final String packageName;

    public i(String adId, String creativeId, String advertiserId, String webUrl, String openUrl, String downloadUrl, int interactionType, String packageName) {
        this.adId = adId;
        this.creativeId = creativeId;
        this.advertiserId = advertiserId;
        this.webUrl = webUrl;
        this.openUrl = openUrl;
        this.downloadUrl = downloadUrl;
        this.interactionType = interactionType;
        this.packageName = packageName;
    }
}
