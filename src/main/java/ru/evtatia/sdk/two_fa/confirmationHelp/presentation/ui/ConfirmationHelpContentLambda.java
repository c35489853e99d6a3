/*
 * Top-bar content for the confirmation help screen: when not skipped, it draws TopBarDefault with
 * a painter loaded from Strings.confirmationHelpTitle, the held back callback and a flag read from
 * the held state.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import resources.Strings;

import topbar.compose.TopBarKt;

import androidx.compose.ui.res.PainterResources_androidKt;

public final class ConfirmationHelpContentLambda implements Function2 {

    public final Function0 onBack;

    /**
     * This state is read during composition in invoke, so a change to its value makes Compose
     * rerun this lambda and redraw the bar with the new flag.
     */
    public final State booleanState;

    public ConfirmationHelpContentLambda(Function0 onBack, State booleanState) {
        this.onBack = onBack;
        this.booleanState = booleanState;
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
                ComposerKt.traceEventStart(1489585048, changed, -1, "ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpScreen.<anonymous> (ConfirmationHelpScreen.kt:49)");
            }
            // The state value is cast to Boolean and unboxed for the flag argument, so it must
            // hold a non-null Boolean.
            TopBarKt.TopBarDefault(null, PainterResources_androidKt.painterResource(Strings.confirmationHelpTitle, composer, 0), null, this.onBack, null, null, 0L, 0L, (Boolean) this.booleanState.getValue(), composer, 0, 245);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
