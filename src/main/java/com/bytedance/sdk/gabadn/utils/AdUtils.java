/*
 * Holds one static, last-set MaterialMeta; a null passed to the setter is ignored, so only
 * clearMaterialMeta resets it to null.
 */
package com.bytedance.sdk.gabadn.utils;

import com.bytedance.sdk.gabadn.core.model.MaterialMeta;

public class AdUtils {
  private static MaterialMeta materialMeta;

  public static void clearMaterialMeta() {
    materialMeta = null;
  }

  public static MaterialMeta getLastMaterialMeta() {
    return materialMeta;
  }

  public static void setLastMaterialMeta(MaterialMeta materialMeta) {
    if (materialMeta == null) return;
    AdUtils.materialMeta = materialMeta;
  }


}
