/*
 * Scene name strings for the feed, comment and landing-page placements, all sharing the dylite_
 * prefix.
 */
package com.ss.android.mannor.api.constants;

public final class Scene {
    public static final String DYLITE_COMMENT = "dylite_comment";
    public static final String DYLITE_FEED = "dylite_feed";
    public static final String DYLITE_LANDPAGE = "dylite_landpage";
    public static final Scene INSTANCE = new Scene();

    private Scene() {
    }
}
