package com.fenrivel.baselib.base.viewmodel;

import androidx.lifecycle.MutableLiveData;

import shared.app.base.data.resource.Resource;

/** Live data of a load's {@link Resource}: its data together with whether the load succeeded. */
public class StatusMutableLiveData<T> extends MutableLiveData<Resource<T>> {
}
