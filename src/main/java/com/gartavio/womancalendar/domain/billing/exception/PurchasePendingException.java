/*
 * Billing failure for a purchase still pending, with a fixed message.
 */
package com.gartavio.womancalendar.domain.billing.exception;

public class PurchasePendingException extends BillingException {
    public PurchasePendingException() {
        super("Purchase is pending");
    }
}
