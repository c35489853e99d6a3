/*
 * Billing failure for a user cancellation; its message equals the class name.
 */
package com.gartavio.womancalendar.domain.billing.exception;

public class UserCanceledException extends BillingException {
    public UserCanceledException() {
        super("UserCanceledException");
    }
}
