package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The latest changelog the backend sent: its title and one string per line.
 */
public class ChangelogHolder {
    public static String title;
    public static final List<String> descriptionStrings = new CopyOnWriteArrayList<>();
}
