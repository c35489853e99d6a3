package app.otp;

/**
 * Tag type with no members (EmptyCommand).
 */
public interface Command {
}
