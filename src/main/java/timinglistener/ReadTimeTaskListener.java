/*
 * Reuses ReadTaskClaimListener's claiming for the regular reading task type.
 */
package timinglistener;

import polaris.TaskType;

/** Completes the reading tasks ("read") whose time today's reading reached. */
public final class ReadTimeTaskListener extends ReadTaskClaimListener {
    public ReadTimeTaskListener() {
        super(TaskType.TYPE_READ);
    }
}
