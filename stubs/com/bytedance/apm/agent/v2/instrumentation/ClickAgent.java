// Stand-in for the APM SDK's click instrumentation (com.bytedance.apm, not served): the app calls it
// at the start of each click handler; there is no performance monitor here, so it records nothing.
package com.bytedance.apm.agent.v2.instrumentation;

import android.view.View;

public final class ClickAgent {
    private ClickAgent() {
    }

    public static void onClick(View view) {
    }
}
