/*
 * PaymentAction carrying one boolean, with value equality on that flag.
 */
package app.otp;

public final class PayAnotherCardAction extends PaymentAction {

    public final boolean needUpdateBinding;

    public PayAnotherCardAction(boolean needUpdateBinding) {
        this.needUpdateBinding = needUpdateBinding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayAnotherCardAction)) {
            return false;
        }
        return this.needUpdateBinding == ((PayAnotherCardAction) obj).needUpdateBinding;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 for true and 0 for false, consistent with equals comparing only the flag.
        return needUpdateBinding ? 1 : 0;
    }

    @Override
    public final String toString() {
        // The printed name is HandleBindingPayAnotherCard, not the class name.
        return "HandleBindingPayAnotherCard(needUpdateBinding=" + this.needUpdateBinding + ")";
    }
}
