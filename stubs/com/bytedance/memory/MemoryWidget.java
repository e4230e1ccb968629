// Stand-in for the performance monitor SDK's memory widget (not served): it takes no heap dumps.
package com.bytedance.memory;

import core.platform.memory.config.MemoryWidgetConfig;
import core.platform.widget.api.base.ApmWidget;

public final class MemoryWidget extends ApmWidget {
    public final MemoryWidgetConfig config;

    public MemoryWidget(MemoryWidgetConfig config, Object extra) {
        this.config = config;
    }
}
