/*
 * Billing failure for a purchase that could not be verified.
 */
package com.gartavio.womancalendar.domain.billing.exception;

public class VerificationException extends BillingException {
    public VerificationException() {
        super("Failed to verify purchase");
    }
}
