/*
 * Polls the task tracker's current task about once a second, without end, and fires its timeout
 * handler once it has run two seconds past its limit.
 */
package unnamed;

import java.time.Duration;
import java.time.LocalDateTime;

public class TimeoutWatchdog extends Thread {
    @Override
    public void run() {
        while (true) {
            try {
                TimedTask currentTask = CheatBreaker.getInstance().getTaskTracker().getCurrentTask();
                if (currentTask != null && currentTask.getStartTime() != null) {
                    // Elapsed time is in whole seconds, truncated, so with a 10-second timeout the
                    // handler fires once elapsed reaches 12.
                    long elapsed = Duration.between(currentTask.getStartTime(), LocalDateTime.now()).toMillis() / 1000;
                    if (elapsed >= currentTask.getTimeoutSeconds() + 2) {
                        currentTask.onTimeout();
                        Thread.sleep(4000);
                    }
                }
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
