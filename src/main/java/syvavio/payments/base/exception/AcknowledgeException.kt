/*
 * Billing failure raised when acknowledging a purchase fails; the message embeds the response
 * code, so code 5 gives "Failed to acknowledge purchase. Code 5", formatted in Locale.US.
 */
package syvavio.payments.base.exception

import java.util.Locale

class AcknowledgeException(responseCode: Int) : BillingException(
    formatMessage(responseCode),
) {
    
    public companion object {
        
        private fun formatMessage(responseCode: Int): String {
            return String.format(
                Locale.US,
                "%s. Code %d",
                "Failed to acknowledge purchase",
                responseCode,
            )
        }
    }
}
