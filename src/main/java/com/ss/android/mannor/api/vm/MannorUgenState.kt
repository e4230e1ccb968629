/*
 * State holding one click event, defaulting to an Empty-source click.
 */
package com.ss.android.mannor.api.vm

data class MannorUgenState(
        var ugenClickEvent: ClickEvent = ClickEvent(ClickEvent.ClickSource.Empty.INSTANCE)
): State
