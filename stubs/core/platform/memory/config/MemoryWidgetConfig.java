// Stand-in for the performance monitor SDK's memory widget (not served): its settings.
package core.platform.memory.config;

public final class MemoryWidgetConfig {
    public boolean debugMode;
    public boolean clientAnalyse;
    public int checkInterval;
    public int memoryRate;
    public int runMode;
    public Object dumpListener;
    public Object uploadListener;
    public Object shrinkConfig;
}
