package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import common.rpc.type.ref.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;
import java.util.List;

/**
 * A missing versioned_caids list leaves the field null, not empty. The two single caid strings are
 * null when the response omits them.
 */
@RpcKeep
public class GenerateCaidResponse implements Serializable {


    private static final long serialVersionUID = 0L;

    public GenerateCaidResponse() {}


    private static Class fieldTypeClassRef = FieldTypeRef.class;


    // 每个版本号对应的caid
    @b("versioned_caids")
    public List<VersionedCaid> versionedCaids;

    // 该用户上一版本的caid
    @b("previous_version_caid")
    public String previousVersionCaid;

    // 该用户最新版本的caid
    @b("latest_version_caid")
    public String latestVersionCaid;


}
