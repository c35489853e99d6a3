/*
 * Base type for all billing failures in this package. Every constructor also stores the message in
 * errorMessage; the no-argument form stores a default text while the Exception message stays null.
 */
package syvavio.payments.base.exception

public open class BillingException : Exception {
    
    private var errorMessage: String
    
    public constructor(): super() {
        errorMessage = "Unknown exception during billing"
    }
    
    public constructor(message: String): super(message) {
        this.errorMessage = message
    }
    
    public constructor(message: String, cause: Throwable) : super(message, cause) {
        this.errorMessage = message
    }
    
    public companion object {}
}
