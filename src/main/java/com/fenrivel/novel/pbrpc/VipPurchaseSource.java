/*
 * Enumerates four constants numbered 0 to 3 for protobuf encoding, with 0 as the constant whose
 * name ends in UNKNOWN; ADAPTER converts between the numbers and constants through fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VipPurchaseSource implements WireEnum {
   VipPurchaseSource_UNKNOWN(0),
   RECHARGE(1),
   COIN(2),
   GIFT_WITH_PURCHASE(3);

   public static final ProtoAdapter<VipPurchaseSource> ADAPTER = new VipPurchaseSource.ProtoAdapter_VipPurchaseSource();
   private final int value;

   private VipPurchaseSource(int value) {
      this.value = value;
   }

   public int getValue() {
      return this.value;
   }

   public static VipPurchaseSource fromValue(int value) {
      switch(value) {
      case 0:
         return VipPurchaseSource_UNKNOWN;
      case 1:
         return RECHARGE;
      case 2:
         return COIN;
      case 3:
         return GIFT_WITH_PURCHASE;
      default:
         // Numbers outside 0 to 3 give null, which the Wire enum adapter turns into an
         // unknown-constant error rather than a null value.
         return null;
      }
   }

   public static final class ProtoAdapter_VipPurchaseSource extends EnumAdapter<VipPurchaseSource> {
      public ProtoAdapter_VipPurchaseSource() {
         super(VipPurchaseSource.class);
      }

      public VipPurchaseSource fromValue(int value) {
         return VipPurchaseSource.fromValue(value);
      }
   }
}
