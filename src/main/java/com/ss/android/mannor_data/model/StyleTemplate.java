/*
 * Top-level template read by Gson. It holds one map from key to ComponentData, one map from key to
 * ComponentRelation, and a template id. The maps keep whatever keys the JSON objects use, and each
 * is null when its key is absent. Gson builds instances through the explicit no-arg constructor.
 */
package com.ss.android.mannor_data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class StyleTemplate implements Serializable {
    /**
     * Keys come straight from the JSON object under "component_data". This class does not relate
     * them to the keys of componentRelationMap.
     */
    @SerializedName("component_data")
    private Map<String, ComponentData> componentDataMap;
    @SerializedName("component_relation")
    private Map<String, ComponentRelation> componentRelationMap;
    @SerializedName("template_id")
    private int templateId;

    public StyleTemplate() {
    }

    public final Map<String, ComponentData> getComponentDataMap() {
        return this.componentDataMap;
    }

    public final Map<String, ComponentRelation> getComponentRelationMap() {
        return this.componentRelationMap;
    }

    public final int getTemplateId() {
        return this.templateId;
    }

    public final void setComponentDataMap(Map<String, ComponentData> componentDataMap) {
        this.componentDataMap = componentDataMap;
    }

    public final void setComponentRelationMap(Map<String, ComponentRelation> componentRelationMap) {
        this.componentRelationMap = componentRelationMap;
    }

    public final void setTemplateId(int templateId) {
        this.templateId = templateId;
    }
}
