// Stands in for the getstream client's error.
package io.getstream.core.exceptions;

public class StreamException extends Exception {
    public StreamException(Throwable cause) {
        super(cause);
    }
}
