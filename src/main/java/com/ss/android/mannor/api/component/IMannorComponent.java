/*
 * Declares the contract of an ad component: a type string, a visibility flag, a render lifecycle
 * with timing flags, global props, a show-once check and teardown, plus the view reached through
 * getComponentView. DefaultImpls holds static fallbacks that take the component as $this, so an
 * implementing class can forward to them. Most fallbacks return false or do nothing. isType is the
 * exception: it compares getType() with the given string.
 */
package com.ss.android.mannor.api.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public interface IMannorComponent {
    public IMannorComponentView getComponentView();
    /**
     * 设置组件全局属性
     */
    public void setGlobalProps(Map<String, ? extends Object> data);

    public void destroy();

    public String getType();

    public boolean isType(String type);

    /**
     * The String and Integer overloads let a component claim a message by either kind of id. Both
     * defaults answer false.
     */
    public boolean isToMe(String id);

    public boolean isToMe(Integer id);

    /**
     * shouldPreRender, shouldRenderImmediately and shouldDelayRender all default to false. A
     * component keeps that default unless it overrides them.
     */
    public boolean shouldPreRender();

    public boolean shouldRenderImmediately();

    public boolean shouldDelayRender();

    public void setShow(boolean value);

    public boolean isShow();

    public void setType(String value);

    public void refreshLayout();

    public boolean isRendered();

    public void render();

    /**
     * 检查是否显示过
     *
     * @param resultCallback: 结果回调函数
     */
    public void checkHasShowOnce(Function2<? super Boolean, ? super String, Unit> resultCallback);

    public void postRender();

    /**
     * 默认实现
     */
    public final class DefaultImpls {
        /**
         * Intrinsics.areEqual is null-safe equality. A null type therefore matches only when
         * getType() is also null, and "1275" matches only "1275".
         */
        public static boolean isType(IMannorComponent $this, String type) {
            return Intrinsics.areEqual($this.getType(), type);
        }

        public static boolean isToMe(IMannorComponent $this, String id) {
            return false;
        }

        public static boolean isToMe(IMannorComponent $this, Integer id) {
            return false;
        }

        public static void destroy(IMannorComponent $this) {
        }

        public static void render(IMannorComponent $this) {
        }

        public static void setGlobalProps(IMannorComponent $this, Map<String, ? extends Object> data) {
            // A null map throws here; a non-null map is ignored.
            Intrinsics.checkNotNullParameter(data, "data");
        }

        public static void refreshLayout(IMannorComponent $this) {
        }

        public static boolean isRendered(IMannorComponent $this) {
            return false;
        }

        public static boolean shouldPreRender(IMannorComponent $this) {
            return false;
        }

        public static boolean shouldRenderImmediately(IMannorComponent $this) {
            return false;
        }

        public static boolean shouldDelayRender(IMannorComponent $this) {
            return false;
        }

        public static void postRender(IMannorComponent $this) {
        }

        public static void checkHasShowOnce(IMannorComponent $this, Function2<? super Boolean, ? super String, Unit> resultCallback) {
            // A null callback throws; a non-null one is never called, so callers relying on this
            // default get no answer.
            Intrinsics.checkNotNullParameter(resultCallback, "resultCallback");
        }
    }
}
