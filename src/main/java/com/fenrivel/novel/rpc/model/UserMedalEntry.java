/*
 * Medal summary holding a schema string, an int total_count and a list of MedalItem. Nothing here
 * ties totalCount to the size of the list.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserMedalEntry implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ActorPageInfo.class;
	
	public String schema;
	
	@SerializedName("total_count")
	public int totalCount;
	
	public java.util.List<MedalItem> medals;

}
