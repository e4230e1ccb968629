// Stand-in for the ad SDK's HTTP layer (the maker's, not rebuilt): one of the call types that its
// k3 classes in the tree name; the calls themselves run through NetCall over HttpURLConnection.
package com.bytedance.sdk.component.adok.k3;

import java.io.IOException;

/** Receives the outcome of an enqueued call. */
public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response) throws IOException;
}
