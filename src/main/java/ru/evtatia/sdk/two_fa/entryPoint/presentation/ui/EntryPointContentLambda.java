/*
 * Top-bar content for the two-factor entry point screen: when not skipped, it draws TopBarDefault
 * with only the held callback supplied, as the fourth argument, and the boolean flag fixed to
 * false.
 */
package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import topbar.compose.TopBarKt;

public final class EntryPointContentLambda implements Function2 {

    public final Function0 onAction;

    public EntryPointContentLambda(
            Function0 onAction
    ) {
        this.onAction = onAction;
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
                ComposerKt.traceEventStart(-140909996, changed, -1, "ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointScreen.<anonymous> (EntryPointScreen.kt:38)");
            }
            // Every argument except onAction is a fixed null, zero or false, so instances differ
            // only in the callback they pass on.
            TopBarKt.TopBarDefault(null, null, null, this.onAction, null, null, 0L, 0L, false, composer, 0, 503);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is returned on both paths because Function2 must return an object.
        return Unit.INSTANCE;
    }
}
