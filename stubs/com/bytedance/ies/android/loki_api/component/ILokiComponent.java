// Stand-in for the Loki component SDK's API (the maker's ad component engine, not served): the
// types that host bridge methods and components are written against.
package com.bytedance.ies.android.loki_api.component;

import com.bytedance.ies.android.loki_api.model.LokiComponentData;

/** One ad component on screen, rendered by the component engine. */
public interface ILokiComponent {
    LokiComponentData getComponentData();

    IComponentView getComponentView();

    default boolean isType(String type) {
        return getComponentData() != null && type != null && type.equals(getComponentData().getType());
    }

    default boolean isToMe(String id) {
        return getComponentData() != null && id != null && id.equals(String.valueOf(getComponentData().getId()));
    }

    default boolean isToMe(Integer index) {
        return false;
    }

    void destroy();
}
