/*
 * App configuration record keyed by appId and productId. It holds per-platform package names and
 * member ids, store and web links, and a free-form extra string. Gson binds each field to its
 * snake_case key, and fields without an annotation (status, description and extra) use their Java
 * names.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ProductApp implements Serializable {

    @SerializedName("app_id")
    public int appId;
    @SerializedName("product_id")
    public int productId;
    @SerializedName("client_id")
    public int clientId;
    public int status;
    /**
     * isExternal is an int, not a boolean like isI18n, so it holds whatever number the JSON
     * carries, and a missing key leaves it 0.
     */
    @SerializedName("is_external")
    public int isExternal;
    @SerializedName("app_name")
    public String appName;
    @SerializedName("app_cn_name")
    public String appCnName;
    public String description;
    @SerializedName("modify_time")
    public long modifyTime;
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("app_store_url")
    public String appStoreUrl;
    @SerializedName("weixin_url")
    public String weixinUrl;
    @SerializedName("ipad_member_id")
    public int ipadMemberId;
    @SerializedName("iphone_member_id")
    public int iphoneMemberId;
    @SerializedName("android_member_id")
    public int androidMemberId;
    @SerializedName("iphone_package")
    public String iphonePackage;
    @SerializedName("ipad_package")
    public String ipadPackage;
    @SerializedName("android_package")
    public String androidPackage;
    public String extra;
    @SerializedName("app_type")
    public String appType;
    @SerializedName("winphone_package")
    public String winphonePackage;
    @SerializedName("is_i18n")
    public boolean isI18n;
    @SerializedName("tt_app_key")
    public String ttAppKey;
    @SerializedName("product_name")
    public String productName;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * Fixing serialVersionUID at 0 stops Java serialization from deriving an ID from the class
     * shape. Changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 0L;

}
