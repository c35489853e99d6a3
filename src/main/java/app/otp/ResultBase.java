/*
 * Abstract class with no fields or methods of its own.
 */
package app.otp;

public abstract class ResultBase {
}
