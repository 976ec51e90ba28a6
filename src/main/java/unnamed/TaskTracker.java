/*
 * Holds the one task the watchdog watches now; volatile so that another thread reading it sees the
 * latest one set.
 */
package unnamed;

/**
 * Holds the task currently watched by the TimeoutWatchdog.
 */
public class TaskTracker {
    private volatile TimedTask currentTask;

    public TimedTask getCurrentTask() {
        return currentTask;
    }

    public void setCurrentTask(TimedTask task) {
        this.currentTask = task;
    }

    /**
     * Clears only if this task is still current, so a finishing older task cannot drop a newer
     * one.
     */
    public synchronized void clear(TimedTask task) {
        if (currentTask == task) {
            currentTask = null;
        }
    }
}
