/*
 * Holds one process-wide instance whose map ties each owner object to its PopTaskGroup, made on
 * first use. Tasks are added for an owner through addTask or addFirstTask, startWork later starts
 * that owner's group, and prepare empties the map. The map is guarded by the instance lock, while
 * firstPopType and newFlowEnabled are plain public fields with no locking.
 */
package com.fenrivel.novel.pop;

import java.util.LinkedHashMap;
import java.util.Map;

import lib.novel.biz.popup.PopTask;
import lib.novel.biz.popup.PopTaskGroup;

/**
 * Keeps one queue of pop-ups per page. With the new flow off (its default) pages show their
 * pop-ups the old way and queue nothing here.
 */
public final class PopTaskManager {
    private static final PopTaskManager INSTANCE = new PopTaskManager();

    /**
     * LinkedHashMap keeps owners in insertion order; keys match by equals and hashCode, and a
     * group stays here after it starts until prepare runs.
     */
    public final Map<Object, PopTaskGroup> taskGroups = new LinkedHashMap<>();
    /** Which pop-up leads: 1 startup, 2 undertake, 3 activity, 4 privacy, anything else none. */
    public int firstPopType;
    public boolean newFlowEnabled;

    public static PopTaskManager getInstance() {
        return INSTANCE;
    }

    public boolean isNewFlowEnabled() {
        return newFlowEnabled;
    }

    /** Drops the queues of pages that were set up before. */
    public synchronized void prepare() {
        taskGroups.clear();
    }

    /**
     * Get-or-create under the lock, so two threads asking for the same owner get one group, and
     * repeat calls add to that group.
     */
    public synchronized PopTaskGroup createTaskGroup(Object owner) {
        PopTaskGroup group = taskGroups.get(owner);
        if (group == null) {
            group = new PopTaskGroup();
            taskGroups.put(owner, group);
        }
        return group;
    }

    public void addFirstTask(PopTask task, Object owner) {
        createTaskGroup(owner).addFirst(task);
    }

    public void addTask(PopTask task, Object owner) {
        createTaskGroup(owner).add(task);
    }

    public void startWork(Object owner) {
        PopTaskGroup group;
        // Only the lookup holds the lock; start runs outside it, so a slow start does not block
        // other threads adding tasks. An owner with no group makes this call do nothing.
        synchronized (this) {
            group = taskGroups.get(owner);
        }
        if (group != null) {
            group.start(owner);
        }
    }
}
