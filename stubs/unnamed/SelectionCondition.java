// Stand-in for the texture patch's height condition of a random skin rule: ranges like "0-40 60 70-80".
package unnamed;

public class SelectionCondition {
    private final int[][] ranges;

    public SelectionCondition(String text) {
        String[] parts = text.trim().split("\\s+");
        ranges = new int[parts.length][];
        for (int i = 0; i < parts.length; i++) {
            int dash = parts[i].indexOf('-', 1);
            ranges[i] = dash < 0 ? new int[] {Integer.parseInt(parts[i]), Integer.parseInt(parts[i])}
                    : new int[] {Integer.parseInt(parts[i].substring(0, dash)), Integer.parseInt(parts[i].substring(dash + 1))};
        }
    }

    public boolean test(int level) {
        for (int[] range : ranges) {
            if (level >= range[0] && level <= range[1]) {
                return true;
            }
        }
        return false;
    }
}
