/*
 * Interface declaring no methods; implementing it adds no behaviour.
 */
package app.otp;

public interface PaymentMarker {
}
