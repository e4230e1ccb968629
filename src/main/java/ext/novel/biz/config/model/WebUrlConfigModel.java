/*
 * Gson fills the field by reflection through the no-argument constructor. A missing key leaves it
 * null.
 */
package ext.novel.biz.config.model;

import com.google.gson.annotations.SerializedName;

/** The web pages the app links to, as the "web_url_config" setting names them; none until the server sets one. */
public class WebUrlConfigModel {
    /**
     * The JSON key, not the Java name, decides which value lands here.
     */
    @SerializedName("vip_rights_url")
    private String vipRightsUrl;

    public WebUrlConfigModel() {
    }

    /** The page that lists the VIP benefits; null when the server named none. */
    public String getVipRightsUrl() {
        return vipRightsUrl;
    }
}
