/*
 * Single shared DialogState instance with no fields, reached through INSTANCE.
 */
package app.otp;

public final class ClosedDialogState extends DialogState {
    public static final ClosedDialogState INSTANCE = new ClosedDialogState();
}
