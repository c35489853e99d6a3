/*
 * Command implementation with no members, shared through the single INSTANCE.
 */
package app.otp;

public final class EmptyCommand implements Command {
    public static final EmptyCommand INSTANCE = new EmptyCommand();
}
