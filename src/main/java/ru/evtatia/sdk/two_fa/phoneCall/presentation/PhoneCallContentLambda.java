/*
 * Top-bar content for the phone call screen: when Compose does not skip it, it renders
 * PhoneCallScreenKt.TopBar with the held back callback, wrapped in optional trace events.
 */
package ru.evtatia.sdk.two_fa.phoneCall.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PhoneCallContentLambda implements Function2 {

    public final Function0 onBack;

    public PhoneCallContentLambda(
            Function0 onBack) {
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // Inputs unchanged and skipping allowed: reuse the previous composition.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(682902275, changed, -1, "ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallScreen.<anonymous> (PhoneCallScreen.kt:62)");
            }
            // The callback is passed on unchanged; this lambda keeps no state of its own, so a
            // recomposition only repeats the same call.
            PhoneCallScreenKt.TopBar(this.onBack, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Kotlin's Unit singleton is the Function2 result whether the content was skipped or
        // drawn.
        return Unit.INSTANCE;
    }
}
