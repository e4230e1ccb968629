/*
 * A process-wide singleton reached as PayManager.Companion.getInstance(), the same form a Kotlin
 * companion object gives Java callers. The private constructors allow no other PayManager or
 * Companion.
 */
package platform.common.business.pay;

import android.app.Activity;
import android.content.Intent;

/**
 * Where the pay page hands the activity results of the pages it starts. The store's purchase
 * flow answers through its billing callbacks, never through an activity result.
 */
public final class PayManager {
    public static final Companion Companion = new Companion();
    private static final PayManager INSTANCE = new PayManager();

    private PayManager() {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static final class Companion {
        private Companion() {
        }

        public PayManager getInstance() {
            return INSTANCE;
        }
    }
}
