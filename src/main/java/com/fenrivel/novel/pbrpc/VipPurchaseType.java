/*
 * Wire protobuf enum for the kind of VIP purchase. Each constant carries its wire number, and the
 * nested adapter decodes numbers back through fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum VipPurchaseType implements WireEnum {
  PURCHASE(1),
  AUTO_RENEW(2);

  /**
   * Shared adapter that Wire uses to read and write this enum as its integer value.
   */
  public static final ProtoAdapter<VipPurchaseType> ADAPTER = new ProtoAdapter_VipPurchaseType();

  private final int value;

  VipPurchaseType(int value) {
    this.value = value;
  }

  /**
   * Reverse lookup by wire number: 1 gives PURCHASE and 2 gives AUTO_RENEW. Any other number, such
   * as 0 or 3, returns null.
   */
  public static VipPurchaseType fromValue(int value) {
    switch (value) {
      case 1: return PURCHASE;
      case 2: return AUTO_RENEW;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  public static final class ProtoAdapter_VipPurchaseType extends EnumAdapter<VipPurchaseType> {
    public ProtoAdapter_VipPurchaseType() {
      super(VipPurchaseType.class);
    }

    @Override
    public VipPurchaseType fromValue(int value) {
      return VipPurchaseType.fromValue(value);
    }
  }
}
