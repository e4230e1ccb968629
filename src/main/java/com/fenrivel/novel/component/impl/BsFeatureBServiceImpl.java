/*
 * Implements the feature-B brick service by reading two string resources through the application
 * context and toasting them joined together.
 */
package com.fenrivel.novel.component.impl;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.component.impl.brickservice.BsFeatureBService;

import lib.novel.base.util.ToastUtils;
public final class BsFeatureBServiceImpl implements BsFeatureBService {
    @Override
    public void showToast() {
        String string = BaseApplication.getContext().getString(2131889812);
        String string2 = BaseApplication.getContext().getString(2131889811);
        // The two strings are concatenated with no separator between them.
        ToastUtils.showToast(string + string2);
    }
}
