/*
 * Empty subclass of Gson's TypeToken that declares no members of its own.
 */
package com.ss.android.mannor_data.model;

import com.google.gson.reflect.TypeToken;

public final class ComponentData$getDecodedDataModel$3$1 extends TypeToken {
}
