/*
 * Maps the wire numbers 0 to 5 to six constants, with NO_VALUE at 0; the adapter decodes an int32
 * through fromValue and encodes through getValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ArpuTag7FixedEnum implements WireEnum {
  NO_VALUE(0),

  VERY_HIGH(1),

  HIGH(2),

  MIDDLE_HIGH(3),

  MIDDLE_LOW(4),

  LOW(5);

  public static final ProtoAdapter<ArpuTag7FixedEnum> ADAPTER = new ProtoAdapter_ArpuTag7FixedEnum();

  public static final class ProtoAdapter_ArpuTag7FixedEnum extends EnumAdapter<ArpuTag7FixedEnum> {
    public ProtoAdapter_ArpuTag7FixedEnum() {
      super(ArpuTag7FixedEnum.class);
    }

    @Override
    public ArpuTag7FixedEnum fromValue(int value) {
      return ArpuTag7FixedEnum.fromValue(value);
    }
  }

  /**
   * getValue returns this number, not ordinal(), so the encoding is fixed by the constructor
   * argument.
   */
  private final int value;

  ArpuTag7FixedEnum(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Any number outside 0 to 5 yields null rather than throwing, so callers must handle values from
   * a schema with more constants.
   */
  public static ArpuTag7FixedEnum fromValue(int value) {
    switch (value) {
      case 0: return NO_VALUE;
      case 1: return VERY_HIGH;
      case 2: return HIGH;
      case 3: return MIDDLE_HIGH;
      case 4: return MIDDLE_LOW;
      case 5: return LOW;
      default: return null;
    }
  }
}
