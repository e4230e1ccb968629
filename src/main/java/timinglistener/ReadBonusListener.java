/*
 * Reuses ReadTaskClaimListener's claiming for the newbie reading task type.
 */
package timinglistener;

import polaris.TaskType;

/** Completes the new user's bonus reading tasks ("newbie_read") whose time was reached. */
public final class ReadBonusListener extends ReadTaskClaimListener {
    public ReadBonusListener() {
        super(TaskType.TYPE_NEWBIE_READ);
    }
}
