/*
 * Shared singleton that returns false; setCellClickListener$default uses it as
 * interceptClickAction when mask bit 0x40 is set, so book clicks go through.
 */
package com.fenrivel.novel.pages.bookmall.holder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 默认不拦截点击。
 */
public final class ClickNotInterceptedAction extends Lambda<Boolean> implements Function0<Boolean> {
        public static final ClickNotInterceptedAction INSTANCE = new ClickNotInterceptedAction();

        public ClickNotInterceptedAction() {
                super(0);
        }

        @Override
        public Boolean invoke() {
                return Boolean.FALSE;
        }
}
