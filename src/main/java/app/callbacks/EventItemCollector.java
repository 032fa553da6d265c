/*
 * Consumer that turns each accepted name into an EventItem priced from prices at the shared index,
 * then advances the index, so names and prices pair up in order.
 */
package app.callbacks;

import com.FenroVel.EViteMaker.models.EventItem;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public final class EventItemCollector implements Consumer {
    public final List items;
    public final List prices;
    public final AtomicInteger index;

    public EventItemCollector(final List items, final List prices, final AtomicInteger index) {
        this.items = items;
        this.prices = prices;
        this.index = index;
    }

    @Override
    public final void accept(Object obj) {
        String str = (String) obj;

        // prices must hold Integers, one per name fed in.
        items.add(new EventItem(str, ((Integer) prices.get(index.get())).intValue()));

        index.getAndIncrement();
    }
}
