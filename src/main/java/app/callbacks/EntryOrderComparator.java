/*
 * Sorts map entries by a rank looked up for each entry's key in a shared map. Keys missing from
 * that map get Integer.MAX_VALUE, which places them after ranked keys.
 */
package app.callbacks;

import java.util.Comparator;
import java.util.Map;

public final class EntryOrderComparator implements Comparator {

    public final Map orderMap;

    public EntryOrderComparator(Map orderMap) {
        this.orderMap = orderMap;
    }

    @Override
    public final int compare(Object a, Object b) {
        Map orderMap = this.orderMap;
        Map.Entry a_entry = ((Map.Entry) a);
        Map.Entry b_entry = ((Map.Entry) b);

        Object a_key = a_entry.getKey();
        Object b_key = b_entry.getKey();

        // Order by the mapped rank, keys without a rank last; ties fall back to the key itself
        int orderA;
        // Example with ranks {5:0, 9:1}: entries keyed 9 and 5 give ranks 1 and 0, so compare
        // returns a positive value and key 5 sorts first.
        if ((orderA = (Integer) orderMap.getOrDefault(a_key, Integer.MAX_VALUE)) != (Integer) orderMap.getOrDefault(b_key, Integer.MAX_VALUE)) {
            return Integer.compare(orderA, (Integer) orderMap.getOrDefault(b_entry.getKey(), Integer.MAX_VALUE));
        } else {
            // Keys must be Integer here, or the tie-break cast throws.
            return Integer.compare(((Integer) a_entry.getKey()).intValue(), ((Integer) b_entry.getKey()).intValue());
        }
    }
}
