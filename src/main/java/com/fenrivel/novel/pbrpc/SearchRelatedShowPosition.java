/*
 * Lists the positions where search-related content can be shown, each tied to its protobuf number,
 * and supplies the adapter that Wire messages use to code a field of this type.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SearchRelatedShowPosition implements WireEnum {
   SearchRelatedShowPosition_Unknown(0),
   Anchor(1),
   BottomBar(2);

   public static final ProtoAdapter<SearchRelatedShowPosition> ADAPTER = new ProtoAdapter_SearchRelatedShowPosition();

   private final int value;

   private SearchRelatedShowPosition(int value) {
      this.value = value;
   }

   public int getValue() {
      return this.value;
   }

   public static SearchRelatedShowPosition fromValue(int value) {
      if (value == 0) {
         return SearchRelatedShowPosition_Unknown;
      } else if (value == 1) {
         return Anchor;
      } else {
         // Numbers other than 0, 1 and 2 map to null; 3, for example, gives null, which
         // EnumAdapter turns into an EnumConstantNotFoundException during decoding.
         return value != 2 ? null : BottomBar;
      }
   }

   public static final class ProtoAdapter_SearchRelatedShowPosition extends EnumAdapter<SearchRelatedShowPosition> {
      public ProtoAdapter_SearchRelatedShowPosition() {
         super(SearchRelatedShowPosition.class);
      }

      /**
       * Delegates to the static lookup, so the adapter and callers map numbers identically.
       */
      public SearchRelatedShowPosition fromValue(int value) {
         return SearchRelatedShowPosition.fromValue(value);
      }
   }
}
