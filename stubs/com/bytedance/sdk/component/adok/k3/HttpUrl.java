// Stand-in for the ad SDK's HTTP layer (the maker's, not rebuilt): one of the call types that its
// k3 classes in the tree name; the calls themselves run through NetCall over HttpURLConnection.
package com.bytedance.sdk.component.adok.k3;

import java.net.MalformedURLException;
import java.net.URL;

/** A request's address. */
public final class HttpUrl {
    private final URL url;

    private HttpUrl(URL url) {
        this.url = url;
    }

    /** The address of the text, or null when it is no valid URL. */
    public static HttpUrl parse(String text) {
        try {
            return text == null ? null : new HttpUrl(new URL(text));
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public URL url() {
        return url;
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
