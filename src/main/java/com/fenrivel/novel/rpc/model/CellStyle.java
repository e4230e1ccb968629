package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

/**
 * This follows the same rule as ApiErrorCode: the annotation text and the int value must agree.
 */
public enum CellStyle {

    @SerializedName("0")
    RAW(0),
    @SerializedName("1")
    COMPACT(1),
    @SerializedName("2")
    RANKLIST_COMPACT_3x4(2),
    @SerializedName("3")
    RANKLIST_COMPACT_4x4(3),
    @SerializedName("4")
    BOOKFEED_TWO_ROW(4),
    @SerializedName("5")
    BOOKFEED_THREE_ROW(5),
    ;

    
    public final int value;

  private CellStyle(int value) {
    this.value = value;
  }
  
  /**
   * Get the integer value of this enum value.
   */
  public int getValue() {
    return value;
  }
  
  /**
   * Find the enum type by its integer value.
   * @return null if the value is not found.
   */
  public static CellStyle findByValue(int value) { 
    // Any value outside 0 to 5 returns null.
    switch (value) {
      case 0:
        return RAW;
      case 1:
        return COMPACT;
      case 2:
        return RANKLIST_COMPACT_3x4;
      case 3:
        return RANKLIST_COMPACT_4x4;
      case 4:
        return BOOKFEED_TWO_ROW;
      case 5:
        return BOOKFEED_THREE_ROW;
      default:
        return null;
    }
  }
}
