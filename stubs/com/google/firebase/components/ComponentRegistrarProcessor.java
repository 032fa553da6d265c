// Stand-in for Firebase's registrar processor (Firebase components are not served): turns a
// registrar into the components it registers.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrarProcessor {
    List processRegistrar(ComponentRegistrar registrar);
}
