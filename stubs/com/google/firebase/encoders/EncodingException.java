// Stand-in for Firebase encoders' EncodingException (Firebase encoders are not served): a value
// that could not be encoded.
package com.google.firebase.encoders;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
