/*
 * Statuses are reported by name, so renaming a constant changes the status string that is sent.
 */
package shared.lib.biz.ad.track.status;

/** The steps an ad placement reports on its way to showing. */
public enum AdStatus {
    AdIdEmptyFragment,
    AdViewIsInit,
    StartLoad,
    CatchAdError
}
