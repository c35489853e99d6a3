package app.otp;

/**
 * Base type with no members (NoEffect).
 */
public abstract class Effect {
}
