/*
 * Orders strings by running each through NameSorter.sortKey and comparing the resulting keys with
 * the supplied Collator.
 */
package unnamed;

import java.text.Collator;
import java.util.Comparator;

class CollatorComparator implements Comparator {
   final Collator collator;
   final NameSorter keys;

   CollatorComparator(NameSorter keys, Collator collator) {
      this.keys = keys;
      this.collator = collator;
   }

   public int compareKeys(String first, String second) {
      String firstKey = NameSorter.sortKey(first);
      String secondKey = NameSorter.sortKey(second);
      return this.collator.compare(firstKey, secondKey);
   }

   @Override
   public int compare(Object first, Object second) {
      // Raw Comparator entry point; both arguments must be Strings or the cast throws
      // ClassCastException.
      return this.compareKeys((String)first, (String)second);
   }
}
