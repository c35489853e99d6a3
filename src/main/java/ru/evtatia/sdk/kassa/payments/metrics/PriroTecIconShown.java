package ru.evtatia.sdk.kassa.payments.metrics;

public final class PriroTecIconShown extends PriroTecIconParam {

    @Override
    public final String getValue() {
        // Fixed prirotecIcon value; final, so no subclass changes it.
        return "Shown";
    }

}
