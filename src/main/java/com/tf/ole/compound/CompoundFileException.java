package com.tf.ole.compound;

/**
 * Thrown when a compound file can't be read.
 */
public class CompoundFileException extends Exception {
    /**
     * Keeps the cause so the underlying exception stays in the stack trace.
     */
    public CompoundFileException(String message, Throwable cause) {
        super(message, cause);
    }
}
