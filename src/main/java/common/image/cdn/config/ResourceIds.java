/*
 * Holds a mutable static placeholder id.
 */
package common.image.cdn.config;

/** Resource ids of CDN images; 0 is "no placeholder of its own". */
public final class ResourceIds {
    /**
     * Public and not final, so any code can change it for every later reader.
     */
    public static int defaultId = 0;

    private ResourceIds() {
    }
}
