/*
 * Ties the pay page's title bar and bottom subscribe panel to scrolling. The black title
 * background and the title text fade in over the first quarter of the title bar's height. Once the
 * in-page subscribe button, while visible, falls below half on screen, the bottom panel appears.
 * With a 200 px title bar the threshold is 50 px, so scrollY 25 gives alpha 0.5, and from 50 up
 * the bar stays opaque.
 */
package com.fenrivel.novel.advert.vipsubscribeimpl.payment;

import android.view.View;

import com.fenrivel.baselib.widget.XsScrollView;
import com.fenrivel.novel.advert.vipsubscribeimpl.databinding.FragmentPayV4621Binding;

import ext.novel.base.util.ColorUtils;
import ext.novel.base.util.ViewUtils;

// 实现 XsScrollView.ScrollViewListener 接口，用于监听滚动容器的滚动事件
public final class PayScrollListener implements XsScrollView.ScrollViewListener {

    // 构造函数，接收支付页面的视图绑定对象和目标视图
    public PayScrollListener(FragmentPayV4621Binding fragmentPayV4621Binding, View view) {
        // 直接使用构造参数初始化成员变量
        this.binding = fragmentPayV4621Binding;
        this.view = view;
    }

    // 实现接口中的滚动回调，当滚动事件发生时调用
    @Override
    public final void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // 计算滚动阈值：标题栏高度的四分之一，用于后续计算透明度
        float height = ((float) binding.titleBar.getRoot().getHeight()) / 4.0f;
        // 计算当前滚动距离占阈值的比例（0-1之间）
        float min = Math.min(scrollY, height) / height;

        // 按比例计算黑色背景色的透明度
        int color = ColorUtils.applyAlpha(min, -16777216);

        // 设置标题栏的背景为半透明的黑色，透明度随滚动变化
        binding.titleBar.getRoot().setBackgroundColor(color);
        // 设置标题文字的透明度，使其随滚动淡入淡出
        binding.titleBar.tvTitle.setAlpha(min);

        // 如果页面内的订阅按钮当前处于可见状态
        if (view.getVisibility() == View.VISIBLE) {
            // 且其可见面积不足 50%
            if (!ViewUtils.isVisibleOnScreen(view, 0.5f)) {
                // 则显示底部的订阅操作区域
                View root = binding.subOperationContainer.getRoot();
                ViewUtils.visible(root);
                // Returning skips the hide step. While the button is not VISIBLE the panel keeps
                // its current state.
                return;
            }

            // 否则隐藏底部的订阅操作区域
            View root2 = binding.subOperationContainer.getRoot();
            ViewUtils.gone(root2);
        }
    }

    // 支付页面的视图绑定对象，包含所有 UI 组件的引用
    public final FragmentPayV4621Binding binding;

    // 页面内的订阅按钮，用于判断其可见面积
    public final View view;
}
