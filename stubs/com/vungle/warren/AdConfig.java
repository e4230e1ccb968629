// Stand-in for the Vungle ad SDK (an ad service, not rebuilt; its members keep the SDK's short
// names that the adapters call): loads nothing, answers no fill unless a test sets
// adstandin.AdStandIn.
package com.vungle.warren;

public class AdConfig {
    /** Where the ad options mark sits on a native ad. */
    public int c;
    private boolean muted;
    private boolean backButtonImmediatelyEnabled;

    /** Lets the back button close the ad at once. */
    public void f() {
        backButtonImmediatelyEnabled = true;
    }

    /** Sets the sound of the ad off or on. */
    public void g(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }
}
