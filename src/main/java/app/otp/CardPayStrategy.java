package app.otp;

public final class CardPayStrategy extends BasePayStrategy {
    public static final CardPayStrategy INSTANCE = new CardPayStrategy();

    public CardPayStrategy() {
        // Passes false as the flag, whereas BindingPayStrategy passes true.
        super(ru.evtatia.sdk.kassa.payments.l_2.q0, false);
    }
}
