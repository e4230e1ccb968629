package shared.app.biz.ad.api.option;

/** How a reward ad is loaded. */
public class RewardAdOptions {
    /** Whether the load may go to the layered (fallback) ad sources when the first gives none. */
    public boolean flag;
}
