/*
 * Plain data holder for a uid's registration details, read and written by Gson under the
 * snake_case names in its @SerializedName annotations. uid has no annotation, so its JSON key is
 * the field name itself.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class OdinInfo implements Serializable {

    // 注册uid
    public long uid;

    // uid类型
    @SerializedName("uid_type")
    public int uidType;

    // uid注册时间
    @SerializedName("register_time")
    public long registerTime;

    // 是否认证用户
    @SerializedName("user_is_auth")
    public int userIsAuth;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    private static final long serialVersionUID = 0L;

}
