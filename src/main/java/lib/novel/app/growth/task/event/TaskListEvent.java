package lib.novel.app.growth.task.event;

/** Posted on the message bus when the user's task list has been loaded again. */
public final class TaskListEvent {
}
