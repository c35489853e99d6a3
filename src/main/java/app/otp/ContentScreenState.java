/*
 * Abstract ScreenState subtype that declares no members of its own.
 */
package app.otp;

public abstract class ContentScreenState extends ScreenState {
}
