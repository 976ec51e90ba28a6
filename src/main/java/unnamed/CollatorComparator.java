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

   /**
    * Both names are reduced to their NameSorter sort keys first, so the collator orders keys, not
    * raw strings.
    */
   public int compareKeys(String s, String s1) {
      String s2 = NameSorter.sortKey(s);
      String s3 = NameSorter.sortKey(s1);
      return this.collator.compare(s2, s3);
   }

   @Override
   public int compare(Object o, Object o1) {
      return this.compareKeys((String)o, (String)o1);
   }
}
