package ru.evtatia.sdk.auth.socialAccounts.esia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The reference activity::showEffect that EsiaScreenContent remembers and hands to the screen.
final class ShowEffectReference implements Function1 {

    private final EsiaActivity activity;

    ShowEffectReference(EsiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object effect) {
        this.activity.showEffect((Esia.Effect) effect);
        return Unit.INSTANCE;
    }
}
