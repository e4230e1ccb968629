/*
 * Declares a Wire protocol-buffer enum with one constant, number 0. ADAPTER is what messages use
 * to read and write the field; its fromValue defers to the static fromValue, and getValue returns
 * the number written.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Whether a user's place is rural; the messages name only the unknown default, so any other
 * number decodes as an unknown field.
 */
public enum RuralType implements WireEnum {
  RuralType_Unknown(0);

  public static final ProtoAdapter<RuralType> ADAPTER = new ProtoAdapter_RuralType();

  public static final class ProtoAdapter_RuralType extends EnumAdapter<RuralType> {
    public ProtoAdapter_RuralType() {
      super(RuralType.class);
    }

    @Override
    public RuralType fromValue(int value) {
      return RuralType.fromValue(value);
    }
  }

  private final int value;

  RuralType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static RuralType fromValue(int value) {
    // Only 0 maps to a constant; any other number, say 1, returns null, which Wire's EnumAdapter
    // takes as an unrecognised constant.
    return value == 0 ? RuralType_Unknown : null;
  }
}
