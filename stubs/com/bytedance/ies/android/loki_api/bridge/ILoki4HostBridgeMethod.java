// Stand-in for the Loki component SDK's API (the maker's ad component engine, not served): the
// types that host bridge methods and components are written against.
package com.bytedance.ies.android.loki_api.bridge;

import com.bytedance.ies.android.loki_api.component.ILokiComponent;

import org.json.JSONObject;

/** A method the host offers to components under its name ("mannor.showToast"). */
public interface ILoki4HostBridgeMethod {
    String getName();

    void handle(ILokiComponent component, JSONObject params, ILokiReturn iReturn);
}
