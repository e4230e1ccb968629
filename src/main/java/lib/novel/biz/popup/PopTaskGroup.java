/*
 * Queues pop-up tasks and runs them one at a time. start takes the head of the queue and shows it;
 * the task's done callback clears the running flag and calls start again, until the queue is empty
 * and the finish listener fires. Tasks are removed as they start, so each one runs once. The queue
 * and the flag are guarded by the group's lock, but shows and the listener run outside it.
 */
package lib.novel.biz.popup;

import java.util.ArrayList;
import java.util.List;

/** The pop-ups of one page, run one after another; the first tasks go before the others. */
public final class PopTaskGroup {
    public interface FinishListener {
        void onFinish();
    }

    private final List<PopTask> tasks = new ArrayList<>();
    private int firstCount;
    private FinishListener finishListener;
    private boolean running;

    public synchronized void addFirst(PopTask task) {
        // firstCount marks where the front block ends, so first tasks keep their own order: adding
        // A then B with addFirst runs A, then B, then the plain tasks.
        tasks.add(firstCount++, task);
    }

    public synchronized void add(PopTask task) {
        tasks.add(task);
    }

    public synchronized List<PopTask> getTasks() {
        return new ArrayList<>(tasks);
    }

    public void setFinishListener(FinishListener listener) {
        this.finishListener = listener;
    }

    /** Runs the queued tasks in order; each starts when the one before it is done. */
    public void start(final Object owner) {
        PopTask next;
        synchronized (this) {
            // A second start while a task is showing is ignored; the chain resumes from that
            // task's done callback.
            if (running) {
                return;
            }
            if (tasks.isEmpty()) {
                next = null;
            } else {
                running = true;
                next = tasks.remove(0);
                // Keeps firstCount pointing just past the front block as its head is taken. Once
                // it reaches 0, further removals leave it at 0.
                if (firstCount > 0) {
                    firstCount--;
                }
            }
        }
        if (next == null) {
            FinishListener listener = finishListener;
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        next.show(owner, new Runnable() {
            @Override
            public void run() {
                synchronized (PopTaskGroup.this) {
                    running = false;
                }
                start(owner);
            }
        });
    }
}
