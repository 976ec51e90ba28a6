// Stand-in for the texture patch's array helper: the largest number of an array.
package unnamed;

public class ArrayHelper {
    public static int max(int[] values) {
        int max = Integer.MIN_VALUE;
        for (int value : values) {
            max = Math.max(max, value);
        }
        return max;
    }
}
