/*
 * A Gson TypeToken subclass that pins the type argument to TemplateData; MannorMaskComponent
 * passes its getType() as the decode target.
 */
package com.ss.android.mannor.component.mask;

import com.ss.android.mannor_data.model.styletemplatemodel.TemplateData;

import com.google.gson.reflect.TypeToken;

public final class MannorMaskComponent$getComponentView$$inlined$getDecodedDataModel$1 extends TypeToken<TemplateData> {
  }
