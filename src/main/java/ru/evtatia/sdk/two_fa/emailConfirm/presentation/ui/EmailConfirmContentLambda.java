/*
 * Top-bar content for the email confirm screen: on each run that is not skipped, it forwards the
 * held state and the confirm and resend callbacks to EmailConfirmScreenKt.TopBar.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class EmailConfirmContentLambda implements Function2 {

    public final EmailConfirmState state;

    public final Function0 onConfirm;

    public final Function0 onResend;

    public EmailConfirmContentLambda(
            EmailConfirmState state,
            Function0 onConfirm,
            Function0 onResend
    ) {
        this.state = state;
        this.onConfirm = onConfirm;
        this.onResend = onResend;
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
                // Tracing is opened only while a trace is being recorded, and the matching end
                // below uses the same check, so the pair stays balanced.
                ComposerKt.traceEventStart(2014062137, changed, -1, "ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreen.<anonymous> (EmailConfirmScreen.kt:66)");
            }
            // The three values go in the order TopBar takes them: state, confirm, resend. Swapping
            // the two Function0 callbacks would still compile but would wire the wrong actions.
            EmailConfirmScreenKt.TopBar(this.state, this.onConfirm, this.onResend, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
