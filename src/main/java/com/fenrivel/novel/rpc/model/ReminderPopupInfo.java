/*
 * Carries a single long count for a reminder popup, read by Gson from the count key.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

import java.io.Serializable;

public class ReminderPopupInfo implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ActorPageInfo.class;
	
	public long count;

}
