/*
 * Draws the phone entry screen's top bar. After the skip check and optional tracing, it calls
 * TitleTopBarDefault with an empty title and the captured continue callback, and passes nulls,
 * zeros and false for the remaining arguments.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import topbar.compose.TopBarKt;

// Lambda extracted from PhoneEnterScreen.
public final class PhoneEnterScreenContent implements Function2 {

    public final Function0 onContinue;

    public PhoneEnterScreenContent(Function0 function0) {
        this.onContinue = function0;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-619738314, ((Number) obj2).intValue(), -1, "ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterScreen.<anonymous> (PhoneEnterScreen.kt:71)");
        }
        // The continue callback goes in the same argument position that the QR and account screens
        // fill with their back or retry handlers, so the bar fires it from the same control.
        TopBarKt.TitleTopBarDefault("", null, null, null, this.onContinue, null, 0L, 0L, false, composer, 6, 494);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
