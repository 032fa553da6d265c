/*
 * Predicate that is true when the tested String equals names[0], ignoring case. The other entries
 * of names are never read.
 */
package app.callbacks;

import java.util.function.Predicate;

public final class NameMatchPredicate implements Predicate {
    public final String[] names;

    public NameMatchPredicate(String[] names) {
        this.names = names;
    }

    @Override
    public final boolean test(Object obj) {
        String[] names = this.names;
        return ((String) obj).equalsIgnoreCase(names[0]);
    }
}
