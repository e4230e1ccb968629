// Stand-in control shared by the ad network stand-ins under stubs/ads/ (AppLovin MAX, Vungle,
// Unity, Smaato, TopOn, AdMob, Pangle and the mediation SDKs). Ad services are not rebuilt: every
// stand-in loads nothing from the network and answers "no fill" through the listener it is given.
// Only a test's own call sets these switches, and then a load fills and a shown ad plays through.
package adstandin;

import android.os.Handler;
import android.os.Looper;

public final class AdStandIn {
    /** Set only by a test: the next loads fill instead of answering no fill. */
    public static volatile boolean fill;
    /** Set only by a test: a shown ad is clicked once while it is on screen. */
    public static volatile boolean click;
    /** Set only by a test: a shown rewarded ad pays its reward before it closes. */
    public static volatile boolean reward;
    /** Set only by a test: initialising an ad SDK fails. */
    public static volatile boolean initFails;

    public static final int NO_FILL_CODE = 204;
    public static final String NO_FILL = "No fill";
    public static final String NOT_LOADED = "Ad not loaded";

    /** The reward a granted rewarded ad pays. */
    public static final int REWARD_AMOUNT = 1;
    public static final String REWARD_LABEL = "reward";

    private AdStandIn() {
    }

    /** Puts every switch back to no fill. */
    public static void reset() {
        fill = false;
        click = false;
        reward = false;
        initFails = false;
    }

    /** SDK callbacks arrive on the main thread, after the call that asked for them returns. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Runs a shown ad through its life: shown, clicked when granted, rewarded when granted, closed. */
    public static void play(Runnable shown, Runnable clicked, Runnable rewarded, Runnable closed) {
        post(() -> {
            shown.run();
            if (click && clicked != null) {
                clicked.run();
            }
            if (reward && rewarded != null) {
                rewarded.run();
            }
            closed.run();
        });
    }
}
