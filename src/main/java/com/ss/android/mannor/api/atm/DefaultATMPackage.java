/*
 * Mutable holder for a log dependency and a settings dependency; both start null, and each setter
 * replaces the stored reference outright, so anyone reading them must handle null.
 */
package com.ss.android.mannor.api.atm;

import com.bytedance.android.atm.api.depend.IALogDepend;
import com.bytedance.android.atm.api.depend.ISettingsDepend;

public final class DefaultATMPackage {
    private IALogDepend aLogDepend;
    private ISettingsDepend settingsDepend;

    public final IALogDepend getALogDepend() {
        return this.aLogDepend;
    }

    public final ISettingsDepend getSettingsDepend() {
        return this.settingsDepend;
    }

    public final void setALogDepend(IALogDepend aLogDepend) {
        this.aLogDepend = aLogDepend;
    }

    public final void setSettingsDepend(ISettingsDepend settingsDepend) {
        this.settingsDepend = settingsDepend;
    }
}
