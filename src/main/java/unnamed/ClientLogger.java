package unnamed;

/**
 * Prints tagged lines to stdout, or to stderr for errors. For example, logWithPrefix("Net", "up")
 * prints "[CB (Net)] up" and log("up") prints "[CB] up".
 */
public class ClientLogger {

    public static void logWithPrefix(String prefix, String message) {
        System.out.println("[CB (" + prefix + ")] " + message);
    }

    public static void log(String message) {
        System.out.println("[CB] " + message);
    }

    public static void logErrorWithPrefix(String prefix, String message) {
        System.err.println("[CB (" + prefix + ")] " + message);
    }

    public static void logError(String message) {
        System.err.println("[CB] " + message);
    }
}
