/*
 * Gson type token letting fromJson deserialize JSON into TemplateData.
 */
package com.ss.android.mannor.component

import com.google.gson.reflect.TypeToken
import com.ss.android.mannor_data.model.styletemplatemodel.TemplateData

class TemplateDataTypeToken : TypeToken<TemplateData>()
