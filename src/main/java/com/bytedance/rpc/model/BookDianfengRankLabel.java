/*
 * Holds main and sub SecondaryInfo values, read from JSON keys "main" and "sub" since no
 * SerializedName renames them.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.fenrivel.novel.rpc.model.SecondaryInfo;

public class BookDianfengRankLabel implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public SecondaryInfo main;

    public SecondaryInfo sub;

}
