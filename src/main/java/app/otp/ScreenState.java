package app.otp;

/**
 * Base type with no members (InitialScreenState and ContentScreenState).
 */
public abstract class ScreenState {
}
