/*
 * Ties a component to a MannorStateVM whose state class S is reported by getStateType.
 */
package com.ss.android.mannor.api.component;

import com.ss.android.mannor.api.vm.MannorStateVM;
import com.ss.android.mannor.api.vm.State;

public interface IMannorStateVMComponent<S extends State> {
    Class<S> getStateType();

    MannorStateVM<S> getMannorStateVM();
}
