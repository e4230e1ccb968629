/*
 * Wraps one enable flag, read from key "enable"; false when the key is absent.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

public class ComicRelateOriginalAbData implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public boolean enable;

}
