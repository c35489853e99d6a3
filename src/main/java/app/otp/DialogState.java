package app.otp;

/**
 * Base type with no members (ClosedDialogState).
 */
public abstract class DialogState {
}
