/*
 * Keeps a source tag given at construction and, on init, starts the launch task helper with that
 * tag. The application argument is only null-checked.
 */
package com.fenrivel.novel.launch.business;

import android.app.Application;

import shared.core.base.startup.Initializer;
import shared.core.biz.launch.task.TaskHelper;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessTaskInitializer implements Initializer {

    public final String from;

    public BusinessTaskInitializer(String from) {
        Intrinsics.checkNotNullParameter(from, "from");
        this.from = from;
    }

    @Override
    public void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        TaskHelper.INSTANCE.start(this.from);
    }
}
