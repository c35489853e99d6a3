/*
 * Billing failure for a missing product, with an optional underlying cause.
 */
package syvavio.payments.base.exception

public class NoProductException : BillingException {
    
    public constructor(message: String): super(message)
    
    public constructor(message: String, cause: Throwable) : super(message, cause)
    
}
