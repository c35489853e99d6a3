/*
 * Billing failure without detail, built by the base no-argument constructor.
 */
package com.gartavio.womancalendar.domain.billing.exception;

public class NoProductException extends BillingException {
}
