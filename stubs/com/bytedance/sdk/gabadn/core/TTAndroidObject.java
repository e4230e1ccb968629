// Stand-in for the GAB ad SDK's internals (the maker's ad service, not rebuilt): the JS bridge
// object of an ad's web page, which handles the page's own URI calls. Only its called members.
package com.bytedance.sdk.gabadn.core;

import android.net.Uri;

public interface TTAndroidObject {
    boolean canHandleUri(Uri uri);

    void handleUri(Uri uri);
}
