/*
 * Waits 25000 ms (30000 * 5 / 6 in integer math) on its own thread, then calls initialize() on the
 * getInstance() singleton.
 */
package unnamed;

import java.net.URISyntaxException;

public class StartupDelayThread extends Thread
{
    private long delayMillis = 30000 * 5 / 6;

    @Override
    public void run() {
        try {
            sleep(this.delayMillis);
            CheatBreaker.getInstance().initialize();
        }
        catch (InterruptedException | URISyntaxException e) {
            e.printStackTrace();
        }
    }
}
