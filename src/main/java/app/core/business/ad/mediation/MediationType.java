/*
 * Names the two mediations a placement's ad units can come from.
 */
package app.core.business.ad.mediation;

/** Which mediation serves a placement: AdMob's own, or the hub (MAX and its networks). */
public enum MediationType {
    ADMOB, HUB
}
