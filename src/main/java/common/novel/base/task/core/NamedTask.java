/*
 * A Runnable that carries a name and whose run() only calls the subclass's execute(), so it can be
 * handed to any executor, such as TaskManager's.
 */
package common.novel.base.task.core;

/** A task with a name for the logs; running it runs execute(). */
public abstract class NamedTask<T> implements Runnable {
    public final String name;

    public NamedTask(String name) {
        this.name = name;
    }

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
