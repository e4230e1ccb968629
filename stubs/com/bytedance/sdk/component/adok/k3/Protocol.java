// Stand-in for the ad SDK's HTTP layer (the maker's, not rebuilt): one of the call types that its
// k3 classes in the tree name; the calls themselves run through NetCall over HttpURLConnection.
package com.bytedance.sdk.component.adok.k3;

/** The HTTP version a response came with. */
public enum Protocol {
    HTTP_1_1
}
