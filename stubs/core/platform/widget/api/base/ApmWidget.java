// Stand-in for the performance monitor SDK (APM, not served): a monitor part the start config adds.
package core.platform.widget.api.base;

public abstract class ApmWidget {
    public boolean isOnlyMainProcess() {
        return true;
    }
}
