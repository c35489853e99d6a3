/*
 * Composable lambda body for the identification screen's top bar: Compose calls invoke with a
 * Composer and change flags, and it either emits TitleTopBarDefault with a fixed title and the
 * stored callback or skips its group.
 */
package ru.evtatia.sdk.auth.identification.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import topbar.compose.TopBarKt;

import kotlin.Unit;

public final class IdentificationInfoContent implements Function2 {
    public final Function0 $onClick;

    public IdentificationInfoContent(Function0 $onClick) {
        this.$onClick = $onClick;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int changed = ((Number) rawChanged).intValue();
        // Skips only when the low two bits of changed equal 2 and the composer is skipping; for
        // example changed 2 while skipping reuses the last output, while changed 0 renders.
        if (((changed & 3) != 2) || (!composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1053863589, changed, -1, "ru.evtatia.sdk.auth.identification.presentation.IdentificationInfoScreen.<anonymous> (IdentificationInfoScreen.kt:25)");
            }
            String title = "";
            TopBarKt.TitleTopBarDefault(title, null, null, null, this.$onClick, null, 0L, 0L, false, composer, 6, 494);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
