// Stand-in for the Loki component SDK's API (the maker's ad component engine, not served): the
// types that host bridge methods and components are written against.
package com.bytedance.ies.android.loki_api.model;

/** Where the component engine fetches component templates from. */
public class ResourceConfig {
    public final String accessKey;

    public ResourceConfig(String accessKey) {
        this.accessKey = accessKey;
    }
}
