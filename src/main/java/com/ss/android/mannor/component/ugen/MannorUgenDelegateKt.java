/*
 * Static helpers that classify a TemplateData by its template type code, with null data matching
 * neither check, and that convert any object to an org.json JSONObject by serializing it with Gson
 * and parsing the result again.
 */
package com.ss.android.mannor.component.ugen;

import com.google.gson.Gson;
import com.ss.android.mannor_data.model.styletemplatemodel.TemplateData;

import org.json.JSONObject;

public final class MannorUgenDelegateKt {
    public static final boolean isDownloadTemplate(TemplateData templateData) {
        return templateData != null && templateData.getTemplateType() == 0;
    }

    public static final boolean isLiveTemplate(TemplateData templateData) {
        return templateData != null && templateData.getTemplateType() == 2;
    }

    public static final JSONObject toJSONObject(Object value) {
        try {
            return new JSONObject(new Gson().toJson(value));
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
