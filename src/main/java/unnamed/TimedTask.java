package unnamed;

import java.time.LocalDateTime;

/**
 * A task the TimeoutWatchdog watches while it is the tracker's current task: once it has run past its
 * timeout, the watchdog calls onTimeout().
 */
public abstract class TimedTask {
    private final int timeoutSeconds;
    private LocalDateTime startTime;

    protected TimedTask(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    /**
     * Marks the start and makes this the current task.
     */
    public void start() {
        this.startTime = LocalDateTime.now();
        CheatBreaker.getInstance().getTaskTracker().setCurrentTask(this);
    }

    /**
     * Stops the watch, if this is still the current task.
     */
    public void finish() {
        CheatBreaker.getInstance().getTaskTracker().clear(this);
    }

    public LocalDateTime getStartTime() {
        return startTime;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public abstract void onTimeout();
}
