/*
 * A two-callback interface: one for success, one carrying the failure's Throwable.
 */
package app.image.load.request;

/** Told when a cover image has loaded or failed. */
public interface ImageRequestListener {
    void onLoaded();

    void onFailed(Throwable error);
}
