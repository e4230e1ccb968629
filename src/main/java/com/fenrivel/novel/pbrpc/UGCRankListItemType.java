/*
 * Enumerates three constants numbered 0, 1 and 2 for protobuf encoding, and converts between those
 * numbers and constants through fromValue and ADAPTER.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum UGCRankListItemType implements WireEnum {
   Activity(0),
   DouyinLiveAppointmentPost(1),
   ImGroupEntry(2);

   public static final ProtoAdapter<UGCRankListItemType> ADAPTER = new UGCRankListItemType.ProtoAdapter_UGCRankListItemType();
   private final int value;

   private UGCRankListItemType(int value) {
      this.value = value;
   }

   public int getValue() {
      return this.value;
   }

   public static UGCRankListItemType fromValue(int value) {
      switch(value) {
      case 0:
         return Activity;
      case 1:
         return DouyinLiveAppointmentPost;
      case 2:
         return ImGroupEntry;
      default:
         // Numbers outside 0 to 2 give null, which the Wire enum adapter turns into an
         // unknown-constant error for the decoding message to handle.
         return null;
      }
   }

   public static final class ProtoAdapter_UGCRankListItemType extends EnumAdapter<UGCRankListItemType> {
      public ProtoAdapter_UGCRankListItemType() {
         super(UGCRankListItemType.class);
      }

      public UGCRankListItemType fromValue(int value) {
         return UGCRankListItemType.fromValue(value);
      }
   }
}
