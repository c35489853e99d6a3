/*
 * Composable lambda body for the nickname screen's top bar: it forwards the stored callback to
 * TitleTopBarDefault and also builds a remembered composable slot from NicknameContentLambda that
 * captures the same callback.
 */
package ru.evtatia.sdk.auth.nickname.presentation;

import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import topbar.compose.TopBarKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class NicknameContent implements Function2 {
    public final Function0 $onClick;

    public NicknameContent(Function0 $onClick) {
        this.$onClick = $onClick;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int changed = ((Number) rawChanged).intValue();
        // Skips only when the low two bits of changed equal 2 and the composer is skipping.
        if (((changed & 3) != 2) || (!composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-527260566, changed, -1, "ru.evtatia.sdk.auth.nickname.presentation.NicknameScreen.<anonymous> (NicknameScreen.kt:66)");
            }
            Function0 onClick = this.$onClick;
            // rememberComposableLambda keeps the lambda in the composition, so recompositions
            // reuse one instance and only refresh its captured block; it goes in the Function3
            // argument position.
            TopBarKt.TitleTopBarDefault("", null, null, null, onClick, (Function3) ComposableLambdaKt.rememberComposableLambda(-110652971, true, new NicknameContentLambda(onClick), composer, 54), 0L, 0L, false, composer, 196614, 462);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
