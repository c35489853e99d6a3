package app.otp;

/**
 * Base type with no members (IdleLoadState).
 */
public abstract class LoadState {
}
