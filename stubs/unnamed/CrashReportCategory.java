// Stand-in for the game engine's crash report section: named details, values or callables run when written.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class CrashReportCategory {
    private final String name;
    private final Map<String, Object> details = new LinkedHashMap<>();

    CrashReportCategory(String name) {
        this.name = name;
    }

    public void addCrashSection(String key, Object value) {
        details.put(key, value);
    }

    public void addCrashSectionCallable(String key, Callable callable) {
        try {
            addCrashSection(key, callable.call());
        } catch (Throwable t) {
            addCrashSection(key, "~~ERROR~~ " + t);
        }
    }

    void appendTo(StringBuilder text) {
        text.append("\n-- ").append(name).append(" --\nDetails:\n");
        details.forEach((key, value) -> text.append("\t").append(key).append(": ").append(value).append("\n"));
    }
}
