package app.core.biz.ad.api.config;

/** How a reward ad is loaded. */
public class AdLoadConfig {
    /** Whether the load may go to the layered (fallback) ad sources when the first gives none. */
    public boolean enableTrafficLayering;
}
