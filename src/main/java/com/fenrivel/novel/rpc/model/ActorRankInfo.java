/*
 * One ranked celebrity entry decoded by Gson. It holds the celebrity's avatar, plain and encrypted
 * ids, name, gender and rank, plus a list of top books.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ActorRankInfo implements Serializable {

  private static final long serialVersionUID = 0L;


  private static Class fieldTypeClassRef = ActorPageInfo.class;

  @SerializedName("celebrity_avatar")
  public String  celebrityAvatar;

  @SerializedName("celebrity_id")
  public String  celebrityId;

  @SerializedName("celebrity_name")
  public String  celebrityName;

  @SerializedName("encrypted_celebrity_id")
  public String  encryptedCelebrityId;

  /**
   * gender and rank have no SerializedName, so their JSON keys are the field names. Both stay 0
   * when the key is absent.
   */
  public int  gender;

  public int  rank;

  @SerializedName("top_books")
  public List<ActorRankBookInfo>  topBooks;

}
