/*
 * Contract for a suspending request that fetches a typed resource by request type and string.
 */
package com.ss.android.mannor.api.capability;

import kotlin.coroutines.Continuation;

public interface IMannorUgenResHandler {
    <T> Object request(RequestType requestType, String str, Continuation<? super T> continuation);
}
