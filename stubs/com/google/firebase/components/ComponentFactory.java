// Stand-in for Firebase's component factory (Firebase components are not served): builds one
// component from the container's instances.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
