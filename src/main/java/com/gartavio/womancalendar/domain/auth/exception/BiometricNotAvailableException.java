/*
 * Checked exception carrying no message, cause or extra data.
 */
package com.gartavio.womancalendar.domain.auth.exception;

public class BiometricNotAvailableException extends Exception {
    public BiometricNotAvailableException() {
    }
}
