/*
 * Billing failure with a fixed message, for a purchase that is still pending.
 */
package syvavio.payments.base.exception

public class PurchasePendingException : BillingException("Purchase is pending") {
    
    public companion object {}
}
