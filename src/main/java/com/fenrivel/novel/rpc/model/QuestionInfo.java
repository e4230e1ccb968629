/*
 * A Gson-mapped question record with its id, message text, selection limit, kind, availability,
 * priority and a flag for free user input.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class QuestionInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("question_id")
    public long               questionId;
    @SerializedName("question_message")
    public String             questionMessage;
    /**
     * This field is a short, so the value in the JSON must fit in the range -32768 to 32767.
     */
    @SerializedName("max_select_num")
    public short              maxSelectNum;
    /**
     * Gson fills these enum fields from the annotated strings of their constants; a string that
     * matches no constant leaves the field null.
     */
    @SerializedName("select_type")
    public QuestionSelectType selectType;
    public QuestionType       type;
    public QuestionStatus     status;
    public long               priority;
    @SerializedName("enable_user_input")
    public boolean            enableUserInput;
    @SerializedName("starling_key")
    public String             starlingKey;
}
