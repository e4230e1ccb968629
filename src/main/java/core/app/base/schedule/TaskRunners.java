/*
 * DEFAULT is made when the class loads, and Holder.instance.executor refers to that same runner,
 * so both paths share one thread.
 */
package core.app.base.schedule;

/** The app's task runners: the default one, which Holder's instance hands out as its executor. */
public final class TaskRunners {
    public static final TaskRunner DEFAULT = new TaskRunner("task-runner");

    public final TaskRunner executor = DEFAULT;

    private TaskRunners() {
    }

    public static final class Holder {
        public static final TaskRunners instance = new TaskRunners();

        private Holder() {
        }
    }
}
