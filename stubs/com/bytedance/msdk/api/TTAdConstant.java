// Stand-in for the GroMore mediation SDK (an ad service, not rebuilt): the base types that a
// network adapter extends and the callbacks it answers through; it loads nothing itself.
package com.bytedance.msdk.api;

public final class TTAdConstant {
    private TTAdConstant() {
    }

    /** Extra values the host passes with a show. */
    public enum GroMoreExtraKey {
        AD_SCENE, CUSTOM_INFO
    }
}
