package lib.novel.app.growth.task.model;

/** Asks for the user's reward tasks. */
public class TaskListRequest {
}
