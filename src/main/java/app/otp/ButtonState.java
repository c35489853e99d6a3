package app.otp;

/**
 * Base type with no members (HiddenButtonState).
 */
public abstract class ButtonState {
}
