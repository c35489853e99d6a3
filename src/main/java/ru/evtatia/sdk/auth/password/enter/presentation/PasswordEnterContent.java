/*
 * Composable lambda body for the password entry screen's top bar: it emits TitleTopBarDefault with
 * a fixed title and the stored callback, or calls skipToGroupEnd when the low change bits equal 2
 * on a skipping composer.
 */
package ru.evtatia.sdk.auth.password.enter.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import topbar.compose.TopBarKt;

import kotlin.Unit;

public final class PasswordEnterContent implements Function2 {
    public final Function0 $onClick;

    public PasswordEnterContent(Function0 $onClick) {
        this.$onClick = $onClick;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int changed = ((Number) rawChanged).intValue();
        if (((changed & 3) != 2) || (!composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1149755583, changed, -1, "ru.evtatia.sdk.auth.password.enter.presentation.PasswordEnterScreen.<anonymous> (PasswordEnterScreen.kt:71)");
            }
            String title = "";
            TopBarKt.TitleTopBarDefault(title, null, null, null, this.$onClick, null, 0L, 0L, false, composer, 6, 494);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Both the render and skip paths return Unit.INSTANCE, the result the Kotlin Function2
        // contract of a composable body expects.
        return Unit.INSTANCE;
    }
}
