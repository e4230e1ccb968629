/*
 * Wraps a list of TagData under the tags key. The list stays null when the key is absent.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

import java.io.Serializable;
import java.util.List;

public class TagGroupData implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ActorPageInfo.class;
	
	public java.util.List<TagData> tags;

}
