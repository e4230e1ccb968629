/*
 * Gives Gson the model type for parsing stored JSON strings.
 */
package com.fenrivel.novel.ssconfig.settings.v498.v500

import com.google.gson.reflect.TypeToken

class ModelTypeToken : TypeToken<ISeriesPlayDoubleClickV500Model>()
