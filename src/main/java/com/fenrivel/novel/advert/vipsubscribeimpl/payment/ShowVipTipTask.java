package com.fenrivel.novel.advert.vipsubscribeimpl.payment;

import common.novel.base.task.core.NamedTask;
import lib.novel.base.util.ToastUtils;
import kotlin.Unit;

// 弹出 VIP 提示的任务，继承自 NamedTask<Unit>
public final class ShowVipTipTask extends NamedTask<Unit> {

    // 唯一构造函数，调用父类构造函数传入任务名称 "ShowVipTip"
    public ShowVipTipTask() {
        super("ShowVipTip");
    }

    // 重写父类的 execute 方法，定义任务的具体执行逻辑
    @Override
    public void execute() {
        // 显示资源 ID 为 2131888845 的 Toast 提示
        ToastUtils.showRes(2131888845);
    }
}
