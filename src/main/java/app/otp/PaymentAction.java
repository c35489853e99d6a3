/*
 * Abstract base with no members; NoneAction and PayAnotherCardAction extend it.
 */
package app.otp;

public abstract class PaymentAction {
}
