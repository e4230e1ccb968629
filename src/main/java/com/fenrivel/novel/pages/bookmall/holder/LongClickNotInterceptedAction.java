/*
 * Shared singleton that returns false; setCellClickListener$default passes it as
 * interceptLongClickAction when mask bit 0x80 is set, so long presses are not intercepted.
 */
package com.fenrivel.novel.pages.bookmall.holder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 默认不拦截长按。
 */
public final class LongClickNotInterceptedAction extends Lambda<Boolean> implements Function0<Boolean> {
        public static final LongClickNotInterceptedAction INSTANCE = new LongClickNotInterceptedAction();

        public LongClickNotInterceptedAction() {
                super(0);
        }

        @Override
        public Boolean invoke() {
                return Boolean.FALSE;
        }
}
