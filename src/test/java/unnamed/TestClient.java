package unnamed;

import java.io.File;
import java.nio.file.Files;

/**
 * Starts the host once for the tests that need the client: a small LWJGL Display, the client and
 * the stand-in world, in a temporary game directory. The delayed start of the backend link is
 * stopped: the tests that need the link start it themselves.
 */
public class TestClient {
    public static Minecraft mc;
    /** The connection's handler when startGame returned. */
    public static Object handlerAtStart;

    public static synchronized Minecraft start() throws Exception {
        if (mc == null) {
            File dir = Files.createTempDirectory("client").toFile();
            Files.writeString(new File(dir, "autotext.txt").toPath(), "H=hello there\n");
            mc = new Minecraft(dir);
            mc.displayWidth = 320;
            mc.displayHeight = 240;
            mc.startGame("Tester", null);
            handlerAtStart = mc.networkManager.getHandler();
            Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof StartupDelayThread).forEach(Thread::interrupt);
            for (int i = 0; i < 3; i++) {
                mc.runTick();
            }
        }
        return mc;
    }
}
