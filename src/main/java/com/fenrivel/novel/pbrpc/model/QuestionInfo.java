package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * type and status have no annotation, so they use the keys "type" and "status".
 */
@RpcKeep
public class QuestionInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @b("question_id")
    public long               questionId;
    @b("question_message")
    public String             questionMessage;
    /**
     * Stored as a short, so values above 32767 do not fit.
     */
    @b("max_select_num")
    public short              maxSelectNum;
    @b("select_type")
    public QuestionSelectType selectType;
    public QuestionType       type;
    public QuestionStatus     status;
    public long               priority;
    @b("enable_user_input")
    public boolean            enableUserInput;
    @b("starling_key")
    public String             starlingKey;
}
