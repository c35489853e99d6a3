/*
 * Billing failure for an unavailable billing connection; response code 2 gives "Not Connected to
 * GooglePlay. Code 2", formatted in Locale.US.
 */
package syvavio.payments.base.exception

import java.util.Locale

public class ServiceNotAvailableException(responseCode: Int) : BillingException(
    formatMessage(responseCode),
) {
    
    public companion object {
        
        private fun formatMessage(responseCode: Int): String {
            return String.format(
                Locale.US,
                "%s. Code %d",
                "Not Connected to GooglePlay",
                responseCode,
            )
        }
    }
}
