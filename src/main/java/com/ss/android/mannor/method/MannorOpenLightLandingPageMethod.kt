/*
 * Bridge method "mannor.openLightLandingPage", which passes its params and return callback under
 * its own name to the IHandleJsEvent instance from the context provider.
 */
package com.ss.android.mannor.method

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn
import com.bytedance.ies.android.loki_api.component.ILokiComponent
import com.ss.android.mannor.api.bridgecontext.IHandleJsEvent
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod
import org.json.JSONObject

class MannorOpenLightLandingPageMethod:MannorBase4HostBridgeMethod() {
    override fun getName() = NAME

    override fun handle(component: ILokiComponent, params: JSONObject, iReturn: ILokiReturn) {
        super.handle(component, params, iReturn)
        // When there is no provider or no instance, nothing is forwarded, and this method does not
        // call iReturn itself.
        val handleJsEvent = getContextProviderFactory()?.provideInstance(IHandleJsEvent::class.java)
        handleJsEvent?.handlerJs(getName(), params, iReturn = iReturn)
    }

    companion object{
        const val NAME = "mannor.openLightLandingPage"
    }
}
