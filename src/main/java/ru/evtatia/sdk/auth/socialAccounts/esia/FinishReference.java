package ru.evtatia.sdk.auth.socialAccounts.esia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// The reference activity::finish that EsiaScreenContent remembers and hands to the screen as its
// back action.
final class FinishReference implements Function0 {

    private final EsiaActivity activity;

    FinishReference(EsiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
