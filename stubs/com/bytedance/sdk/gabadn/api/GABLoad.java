// Stand-in for the GAB ad SDK's public API (the maker's ad service, not rebuilt): loads nothing
// from the network and answers "no fill" unless a test sets adstandin.AdStandIn; a granted ad
// plays through its listener. It sits beside the SDK's own classes that the tree holds.
package com.bytedance.sdk.gabadn.api;

import adstandin.AdStandIn;

/** The answer of the GAB ad server stand-in to one load. */
public final class GABLoad {
    public static final int ERROR_NO_FILL = 20001;
    public static final int ERROR_INVALID_SLOT = 40001;

    private GABLoad() {
    }

    public interface Answer {
        void fill();

        void error(int code, String message);
    }

    /** Answers on the main thread: a fill when a test granted one, else no fill. */
    public static void answer(String slotId, Answer answer) {
        AdStandIn.post(() -> {
            if (slotId == null || slotId.isEmpty()) {
                answer.error(ERROR_INVALID_SLOT, "invalid slot id");
            } else if (AdStandIn.fill) {
                answer.fill();
            } else {
                answer.error(ERROR_NO_FILL, AdStandIn.NO_FILL);
            }
        });
    }
}
