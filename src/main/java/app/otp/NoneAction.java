/*
 * PaymentAction subtype without fields, shared through the static INSTANCE singleton.
 */
package app.otp;

public final class NoneAction extends PaymentAction {
    public static final NoneAction INSTANCE = new NoneAction();
}
