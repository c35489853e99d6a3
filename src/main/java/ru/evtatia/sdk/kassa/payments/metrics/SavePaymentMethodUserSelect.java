package ru.evtatia.sdk.kassa.payments.metrics;

public final class SavePaymentMethodUserSelect extends SavePaymentMethodParam {

    @Override
    public final String getValue() {
        // Camel-cased, unlike the plain lowercase on and off values.
        return "userSelect";
    }
}
