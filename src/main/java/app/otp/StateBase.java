package app.otp;

/**
 * Base type with no members (FlaggedState).
 */
public abstract class StateBase {
}
