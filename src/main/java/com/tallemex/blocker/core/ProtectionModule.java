/*
 * Module registered under the name module_protection with priority zero. Install starts the
 * ProtectionConfig holder, and function calls are delegated to ModuleRegistry.
 */
package com.tallemex.blocker.core;

import android.content.Context;

import com.gamify.space.common.ModuleProtocol;

public class ProtectionModule implements ModuleProtocol {

    @Override
    public String getModuleName() {
        return "module_protection";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void install(Context context) {
        // reading the field makes sure ProtectionConfig is initialized
        int flag = ProtectionConfig.flag;
        ProtectionConfig.Holder.INSTANCE.start();
    }

    @Override
    public <T> T invokeModuleFunction(String functionName, Object... args) {
        // Returns whatever the registry returns, cast to the caller's T without any check.
        return ModuleRegistry.Holder.INSTANCE.invokeModuleFunction(functionName, args);
    }
}
