/*
 * Shared singleton that passes l_2.m0 and the flag true to BasePayStrategy.
 */
package app.otp;

public final class BindingPayStrategy extends BasePayStrategy {
    public static final BindingPayStrategy INSTANCE = new BindingPayStrategy();

    public BindingPayStrategy() {
        super(ru.evtatia.sdk.kassa.payments.l_2.m0, true);
    }
}
