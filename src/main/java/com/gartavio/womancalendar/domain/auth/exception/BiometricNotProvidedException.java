/*
 * Checked exception carrying only an integer reason, exposed as a public final field.
 */
package com.gartavio.womancalendar.domain.auth.exception;

public class BiometricNotProvidedException extends Exception {
    public final int reason;

    public BiometricNotProvidedException(int reason) {
        this.reason = reason;
    }
}
