/*
 * Checked exception carrying a message; AuthCanceledException builds on it.
 */
package com.gartavio.womancalendar.domain.auth.exception;

public class AuthException extends Exception {

    public AuthException(String message) {
        super(message);
    }
}
