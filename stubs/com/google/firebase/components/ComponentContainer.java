// Stand-in for Firebase's component container (Firebase components are not served): hands a
// component factory the instances it depends on, by type.
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T get(Class<T> anInterface);
}
