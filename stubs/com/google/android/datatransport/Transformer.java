// Stand-in for Firebase datatransport's Transformer (datatransport is not served): turns an event
// payload into another form.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
