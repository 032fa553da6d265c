/*
 * Turns each string it receives into a CategoryItem2 appended to output, using counter[0] as the
 * running position. The counter and selected index are one-element arrays, so the position
 * persists across calls and is visible to the caller.
 */
package app.callbacks;

import app.garvotec.CategoryItem2;

import java.util.List;
import java.util.function.Consumer;

public final class SelectionCollector implements Consumer {

    public final int[] counter;
    public final int[] selectedIndex;
    public final List values;
    public final List output;
    public final String[] names;

    public SelectionCollector(int[] counter, int[] selectedIndex, List values, List output, String[] names) {
        this.counter = counter;
        this.selectedIndex = selectedIndex;
        this.values = values;
        this.output = output;
        this.names = names;
    }

    @Override
    public final void accept(Object t) {
        int[] counter = this.counter;
        int[] selectedIndex = this.selectedIndex;
        List values = this.values;
        List output = this.output;
        String[] names = this.names;

        String name = (String) t;
        // Only the item whose position equals selectedIndex[0] starts selected.
        boolean selected = counter[0] == selectedIndex[0];
        // Positions beyond the values list get 0. With an empty list, as the filter listener
        // passes, every item gets 0.
        int value = counter[0] < values.size() ? ((Integer) values.get(counter[0])).intValue() : 0;
        CategoryItem2 item = new CategoryItem2(name, names[0], value, selected);
        output.add(item);

        counter[0]++;
    }
}
