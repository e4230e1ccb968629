/*
 * Implements the feature-A brick service by showing a toast built from a single string resource.
 */
package com.fenrivel.novel.component.impl;

import com.fenrivel.novel.component.impl.brickservice.BsFeatureAService;

import lib.novel.base.util.ToastUtils;
public final class BsFeatureAServiceImpl implements BsFeatureAService {
    @Override
    public void showToast() {
        ToastUtils.showToastRes(2131889810);
    }
}
