/*
 * Holds one monitoring rule, mapped by Gson through the ad_data, uri and style_template keys. It
 * carries three things: dotted paths required in the ad JSON, a flag that requires the card uri,
 * and dotted paths required in the card's data. Any of these fields may be null.
 */
package com.ss.android.mannor_data.monitor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class RuleBean implements Serializable {

    @SerializedName("ad_data")
    private List<String> adData;

    @SerializedName("uri")
    private Boolean hasUri;

    @SerializedName("style_template")
    private List<String> styleTemplate;

    public final List<String> getAdData() {
        return this.adData;
    }

    public final Boolean getHasUri() {
        return this.hasUri;
    }

    public final List<String> getStyleTemplate() {
        return this.styleTemplate;
    }

    public final void setAdData(List<String> adData) {
        this.adData = adData;
    }

    public final void setHasUri(Boolean hasUri) {
        this.hasUri = hasUri;
    }

    public final void setStyleTemplate(List<String> styleTemplate) {
        this.styleTemplate = styleTemplate;
    }
}
