/*
 * A toast service that shows a fixed, hard-coded short message rather than a string resource.
 */
package com.fenrivel.novel.component.impl;

import com.fenrivel.novel.component.impl.brickservice.BsToastService;

import lib.novel.base.util.ToastUtils;
public final class ShortToastService implements BsToastService {
    @Override
    public void showToast() {
        ToastUtils.showToast("Short:This is Feature CCC!");
    }
}
