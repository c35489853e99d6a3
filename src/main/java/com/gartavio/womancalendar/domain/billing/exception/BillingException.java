/*
 * Base checked exception for billing failures; subclasses with text pass it up through the String
 * constructor.
 */
package com.gartavio.womancalendar.domain.billing.exception;

public class BillingException extends Exception {
    private String message;

    public BillingException() {
        this.message = "Unknown exception during billing";
    }

    public BillingException(String message) {
        super(message);
        this.message = message;
    }
}
