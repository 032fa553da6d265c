// Stand-in for Firebase's data encoder interface (Firebase encoders are not served): encodes an
// object as text.
package com.google.firebase.encoders;

public interface DataEncoder {
    String encode(Object value);
}
