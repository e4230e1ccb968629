/*
 * backgroundMillis is how long the app stayed away, as AppStateObservers measures it.
 */
package lib.novel.base.app.state;

/** Told when the app goes to the background and comes back. */
public interface AppStateListener {
    void onAppBackground();

    void onAppForeground(long backgroundMillis);
}
