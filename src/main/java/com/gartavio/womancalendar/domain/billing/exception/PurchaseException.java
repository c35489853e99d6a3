/*
 * Reports a failed purchase with a numeric or text error code; both constructors yield messages
 * like "Purchase failed with error code 7".
 */
package com.gartavio.womancalendar.domain.billing.exception;

import java.util.Locale;

public class PurchaseException extends BillingException {
    public PurchaseException(int code) {
        super(String.format(Locale.US, "%s %d", "Purchase failed with error code", code));
    }
    public PurchaseException(String code) {
        super(String.format(Locale.US, "%s %s", "Purchase failed with error code", code));
    }
}
