/*
 * Purchase failure; both constructors use one prefix, so code 7 gives "Purchase failed with error
 * code 7" and a text is appended the same way.
 */
package syvavio.payments.base.exception

import java.util.Locale

class PurchaseException : BillingException {
    
    constructor(errorCode: Int) : super(
        String.format(Locale.US, "%s %d", "Purchase failed with error code", errorCode)
    )
    
    constructor(errorMessage: String) : super(
        String.format(Locale.US, "%s %s", "Purchase failed with error code", errorMessage)
    )
    
    companion object {}
}
