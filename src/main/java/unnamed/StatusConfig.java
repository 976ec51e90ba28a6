package unnamed;

/**
 * Where the service status comes from: the system property statusUrl, by default the local stand-in.
 */
public class StatusConfig {
    public String statusUrl = System.getProperty("statusUrl", "http://127.0.0.1:8090/status");
}
