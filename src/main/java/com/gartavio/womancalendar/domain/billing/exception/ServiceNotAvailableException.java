/*
 * Billing failure for a missing Google Play connection; code 3 gives "Not Connected to GooglePlay.
 * Code 3".
 */
package com.gartavio.womancalendar.domain.billing.exception;

import java.util.Locale;

public class ServiceNotAvailableException extends BillingException {
    public ServiceNotAvailableException(int code) {
        super(String.format(Locale.US, "%s. Code %d", "Not Connected to GooglePlay", code));
    }
}
