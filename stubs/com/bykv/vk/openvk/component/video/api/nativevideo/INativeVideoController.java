// Stand-in for the ad SDK's video player API (the maker's, not rebuilt): the player controller
// type whose listener a landing page model is handed; no player runs here.
package com.bykv.vk.openvk.component.video.api.nativevideo;

/** The native video player of an ad. */
public interface INativeVideoController {
    /** Hears what the player does with an ad's video. */
    interface INativeVideoAdListener {
    }
}
