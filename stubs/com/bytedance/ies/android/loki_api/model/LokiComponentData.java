// Stand-in for the Loki component SDK's API (the maker's ad component engine, not served): the
// types that host bridge methods and components are written against.
package com.bytedance.ies.android.loki_api.model;

import org.json.JSONObject;

/** What a component is: its type, id and where it is laid out. */
public class LokiComponentData {
    private final String type;
    private final long id;
    private final JSONObject layoutInformation;

    public LokiComponentData(String type, long id, JSONObject layoutInformation) {
        this.type = type;
        this.id = id;
        this.layoutInformation = layoutInformation;
    }

    public String getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public JSONObject getLayoutInformation() {
        return layoutInformation;
    }
}
