/*
 * The two pages an attributed cold start can land on.
 */
package lib.app.base.coldboot;

/** Which page an attributed cold start went to. */
public enum ColdBootSource {
    UG_INFINITE,
    UG_DETAIL
}
