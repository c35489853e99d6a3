/*
 * Interface declaring no methods; NoOpInterceptor.shouldProceed takes it as its argument.
 */
package app.otp;

public interface MarkerInterface {
}
