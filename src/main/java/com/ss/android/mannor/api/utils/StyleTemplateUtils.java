/*
 * Finds which component type a style template marks as the default.
 */
package com.ss.android.mannor.api.utils;

import com.ss.android.mannor_data.model.ComponentData;
import com.ss.android.mannor_data.model.StyleTemplate;

import java.util.Map;

public final class StyleTemplateUtils {
   public static final StyleTemplateUtils INSTANCE = new StyleTemplateUtils();

   private StyleTemplateUtils() {
   }

   /**
    * Returns the key of the first entry whose ComponentData reports getDefault as true, following
    * the map's iteration order. A null template, a null map or no default entry gives null. With
    * several defaults, the map's order decides which key is returned.
    */
   public final String getDefaultComponentType(StyleTemplate styleTemplate) {
      if (styleTemplate != null) {
         Map<String, ComponentData> componentDataMap = styleTemplate.getComponentDataMap();
         if (componentDataMap != null) {
            for (Map.Entry<String, ComponentData> entry : componentDataMap.entrySet()) {
               if (entry.getValue().getDefault()) {
                  return entry.getKey();
               }
            }
         }
      }

      return null;
   }
}
