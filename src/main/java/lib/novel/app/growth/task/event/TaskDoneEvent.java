/*
 * Carries the key of a finished task to bus subscribers; the key is set once, at construction.
 */
package lib.novel.app.growth.task.event;

/** Posted on the message bus when a task has been completed and its coins given. */
public final class TaskDoneEvent {
    public final String taskKey;

    public TaskDoneEvent(String taskKey) {
        this.taskKey = taskKey;
    }
}
