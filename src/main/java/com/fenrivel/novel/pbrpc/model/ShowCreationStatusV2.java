package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.TypeRefs;
import f.o.e.v.FieldName;

import java.io.Serializable;
import java.util.List;

/**
 * Creation status payload; detailScene may be null or empty when no detailed scenes are sent.
 */
@RpcKeep
public class ShowCreationStatusV2 implements Serializable {
    @FieldName("detail_scene")
    public List<String> detailScene;
    @FieldName("other_scene")
    public String otherScene;
    /**
     * Fixed serialVersionUID of 0; changing it invalidates earlier serialized copies.
     */
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = TypeRefs.class;
}
