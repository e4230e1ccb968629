/*
 * Task that carries a VIP change from a non-main thread through the task executor and then calls
 * SeriesInspireMaskView.onVipChange with the mask and the flag.
 */
package com.fenrivel.novel.feature.series.layer.inspirelock;

import common.novel.base.task.core.NamedTask;

public final class VipChangeTask extends NamedTask<Object> {
    public final SeriesInspireMaskView maskView;
    public final boolean hasVip;

    public VipChangeTask(SeriesInspireMaskView view, boolean hasVip) {
        // The task name reuses the mask's log tag.
        super("SeriesF-SeriesInspireMaskView");
        maskView = view;
        this.hasVip = hasVip;
    }

    @Override
    public void execute() {
        SeriesInspireMaskView.onVipChange(this.maskView, this.hasVip);
    }
}
