// Stand-in for the game engine's profiler (section names on a stack) and the scoreboard objective slot
// that the tab list reads under the same type.
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

public class Profiler {
    private final Deque<String> sections = new ArrayDeque<>();
    public boolean profilingEnabled;

    public void startSection(String name) {
        sections.push(name);
    }

    public void endSection() {
        sections.poll();
    }

    public String getLastSectionName() {
        return sections.isEmpty() ? "[UNKNOWN]" : String.join(".", (Iterable<String>) sections::descendingIterator);
    }
}
