/*
 * Maps codes 1 to 3 to whether an update carries a score, a comment or both; Gson writes each
 * constant as the string in its SerializedName and matches incoming strings against them.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum NovelCommentUpdateType {
   @SerializedName("1")
   OnlyScore(1),
   @SerializedName("2")
   OnlyComment(2),
   @SerializedName("3")
   CommentAndScore(3);

   private final int value;

   private NovelCommentUpdateType(int value) {
      this.value = value;
   }

   public int getValue() {
      return value;
   }

   /**
    * Codes start at 1, so findByValue(0) returns null, as does any value above 3.
    */
   public static NovelCommentUpdateType findByValue(int value) {
      switch (value) {
         case 1:
            return OnlyScore;
         case 2:
            return OnlyComment;
         case 3:
            return CommentAndScore;
         default:
            return null;
      }
   }
}
