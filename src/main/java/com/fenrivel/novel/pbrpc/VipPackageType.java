/*
 * Enumerates six constants numbered 0 to 5 for protobuf encoding, with 0 as the constant whose
 * name ends in UNKNOWN. fromValue and ADAPTER map numbers back to constants.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VipPackageType implements WireEnum {
   VipPackageType_UNKNOWN(0),
   WEEK(1),
   MONTH(2),
   QUARTER(3),
   YEAR(4),
   COIN_EXCHANGE(5);

   public static final ProtoAdapter<VipPackageType> ADAPTER = new VipPackageType.ProtoAdapter_VipPackageType();
   private final int value;

   private VipPackageType(int value) {
      this.value = value;
   }

   public int getValue() {
      return this.value;
   }

   public static VipPackageType fromValue(int value) {
      switch(value) {
      case 0:
         return VipPackageType_UNKNOWN;
      case 1:
         return WEEK;
      case 2:
         return MONTH;
      case 3:
         return QUARTER;
      case 4:
         return YEAR;
      case 5:
         return COIN_EXCHANGE;
      default:
         // Numbers outside 0 to 5 give null; the enum adapter reports such a number as an unknown
         // constant, so a decoding message can keep it as an unknown field.
         return null;
      }
   }

   public static final class ProtoAdapter_VipPackageType extends EnumAdapter<VipPackageType> {
      public ProtoAdapter_VipPackageType() {
         super(VipPackageType.class);
      }

      public VipPackageType fromValue(int value) {
         return VipPackageType.fromValue(value);
      }
   }
}
