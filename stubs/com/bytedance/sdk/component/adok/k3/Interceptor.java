// Stand-in for the ad SDK's HTTP layer (the maker's, not rebuilt): one of the call types that its
// k3 classes in the tree name; the calls themselves run through NetCall over HttpURLConnection.
package com.bytedance.sdk.component.adok.k3;

import java.io.IOException;

/** One step of a call: it may change the request and hands it on through the chain. */
public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    /** The rest of the steps after this one. */
    interface Chain {
        Request request();

        Response proceed(Request request) throws IOException;
    }
}
