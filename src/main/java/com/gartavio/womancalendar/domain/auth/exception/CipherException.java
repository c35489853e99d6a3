/*
 * Checked exception with a message, extending Exception directly rather than AuthException.
 */
package com.gartavio.womancalendar.domain.auth.exception;

public class CipherException extends Exception {
    public CipherException(String message) {
        super(message);
    }
}
