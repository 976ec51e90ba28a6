package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The client's background workers.
 */
public class ClientExecutors {
    public static final ExecutorService cosmeticChecker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Cosmetic Checker");
        thread.setDaemon(true);
        return thread;
    });
}
