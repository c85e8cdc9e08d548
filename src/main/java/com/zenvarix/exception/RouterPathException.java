/*
 * Checked exception carrying only a message, handed to Exception's constructor.
 */
package com.zenvarix.exception;

public class RouterPathException extends Exception {
    public RouterPathException(String message) {
        super(message);
    }
}
