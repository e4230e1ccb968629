/*
 * Finish policy of an undertake flow: a policy type and a name, both keyed by field name, plus a
 * UgUndertakeTriggerEvent read from trigger_event.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UgUndertakeFinishPolicy implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ActorPageInfo.class;
	
	public UgUndertakeFinishPolicyType type;

	public String name;
	
	@SerializedName("trigger_event")
	public UgUndertakeTriggerEvent triggerEvent;

}
