package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;
import java.util.List;

/**
 * Each inner list holds Long values for one highlighted span, and its layout is not fixed here.
 */
@RpcKeep
public class SearchHighlightItem implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @b("rich_text")
    public String          richText;
    public String          text;
    @b("high_light_position")
    public List<List<Long>> highLightPosition;
}
