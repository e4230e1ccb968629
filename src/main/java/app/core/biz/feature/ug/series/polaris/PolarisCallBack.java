/*
 * Receives the type of the pendant the user tapped.
 */
package app.core.biz.feature.ug.series.polaris;

/** Told when the user taps the series pendant. */
public interface PolarisCallBack {
    void onPendantClick(PendantType type);
}
