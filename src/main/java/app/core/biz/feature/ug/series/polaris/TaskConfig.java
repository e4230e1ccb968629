/*
 * An immutable snapshot of the series task, handed to SeriesPolarisView when the pendant is shown.
 */
package app.core.biz.feature.ug.series.polaris;

/** The series task the pendant follows: its key, the watch time it asks for and its coins. */
public final class TaskConfig {
    public final String taskKey;
    /**
     * Milliseconds, from the task's read seconds: 90 s gives 90000.
     */
    public final long goalMillis;
    public final int rewardAmount;
    /** Today's watch time when the config was asked for. */
    public final long watchedMillis;

    public TaskConfig(String taskKey, long goalMillis, int rewardAmount, long watchedMillis) {
        this.taskKey = taskKey;
        this.goalMillis = goalMillis;
        this.rewardAmount = rewardAmount;
        this.watchedMillis = watchedMillis;
    }
}
