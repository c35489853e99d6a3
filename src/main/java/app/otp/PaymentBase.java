/*
 * Abstract class declaring no members, usable only through subclasses.
 */
package app.otp;

public abstract class PaymentBase {
}
