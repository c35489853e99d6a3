/*
 * Auth exception whose message is always the fixed text AuthCanceledException.
 */
package com.gartavio.womancalendar.domain.auth.exception;

public class AuthCanceledException extends AuthException {
    public AuthCanceledException() {
        super("AuthCanceledException");
    }
}
