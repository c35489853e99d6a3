/*
 * Signals a failed purchase acknowledgement, carrying the numeric code, e.g. "Failed to
 * acknowledge purchase. Code 5".
 */
package com.gartavio.womancalendar.domain.billing.exception;

import java.util.Locale;

public class AcknowledgeException extends BillingException {
    public AcknowledgeException(int code) {
        super(String.format(Locale.US, "%s. Code %d", "Failed to acknowledge purchase", code));
    }
}
