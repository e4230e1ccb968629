package com.fenrivel.novel.launch.business;

import android.app.Application;

import shared.core.base.startup.Initializer;
import shared.core.biz.launch.task.TaskHelper;

import w1.v.c.k;

/**
 * Starts the launch task batch named by from; the same initializer class serves several launch
 * points.
 */
public final class BusinessTaskInitializer implements Initializer {

    public final String from;

    public BusinessTaskInitializer(String from) {
        k.g(from, "from");
        this.from = from;
    }

    @Override
    public void init(Application application) {
        k.g(application, "application");
        TaskHelper.INSTANCE.start(this.from);
    }
}
