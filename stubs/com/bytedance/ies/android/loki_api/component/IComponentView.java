// Stand-in for the Loki component SDK's API (the maker's ad component engine, not served): the
// types that host bridge methods and components are written against.
package com.bytedance.ies.android.loki_api.component;

import android.view.View;

/** A component's view as the host places it. */
public interface IComponentView {
    View realView();
}
