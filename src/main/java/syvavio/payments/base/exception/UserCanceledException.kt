/*
 * Billing failure with a fixed message, for a purchase the user cancelled.
 */
package syvavio.payments.base.exception

public class UserCanceledException : BillingException("UserCanceledException") {
    
    public companion object {}
}
