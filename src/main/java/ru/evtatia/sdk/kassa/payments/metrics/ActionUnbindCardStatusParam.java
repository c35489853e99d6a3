package ru.evtatia.sdk.kassa.payments.metrics;

public abstract class ActionUnbindCardStatusParam extends MetricsParam {

    @Override
    public final String getKey() {
        // getKey is final here, so subclasses cannot override this key.
        return "actionUnbindCardStatus";
    }
}
