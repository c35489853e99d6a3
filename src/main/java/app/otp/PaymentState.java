/*
 * Abstract class declaring no members, instantiable only through subclasses.
 */
package app.otp;

public abstract class PaymentState {
}
