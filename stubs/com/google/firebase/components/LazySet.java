// Stand-in for Firebase components' LazySet (Firebase is not served): a set whose members come from
// providers, asked for their instances only when the set is first read; providers added after that
// give their instance to the set at once.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LazySet<T> implements Provider<Set<T>> {
    public Set<Provider<T>> providers;
    public Set<T> actualSet;

    public LazySet(Collection<Provider<T>> providers) {
        this.providers = new HashSet<>(providers);
    }

    @Override
    public synchronized Set<T> get() {
        if (actualSet == null) {
            actualSet = new HashSet<>();
            for (Provider<T> provider : providers) {
                actualSet.add(provider.get());
            }
            providers = null;
        }
        return Collections.unmodifiableSet(actualSet);
    }
}
