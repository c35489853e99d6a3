package ru.evtatia.sdk.kassa.payments.metrics;

public abstract class ActionUnbindCardStatusParam extends MetricsParam {

    @Override
    public final String getValue() {
        // getValue is final here, so subclasses cannot override this value.
        return "actionUnbindCardStatus";
    }
}
