// Stand-in for Firebase's data encoder interface (Firebase encoders are not served): encodes an
// object as text, as a string or onto a writer.
package com.google.firebase.encoders;

import java.io.IOException;
import java.io.Writer;

public interface DataEncoder {
    String encode(Object value);

    default void encode(Object value, Writer writer) throws IOException {
        writer.write(encode(value));
        writer.flush();
    }
}
