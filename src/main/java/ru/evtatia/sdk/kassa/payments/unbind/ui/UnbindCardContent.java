/*
 * Wraps UnbindCardScreen as a two-argument function of a Composer and change flags, so Java code
 * can pass the screen as composable content bound to one view model.
 */
package ru.evtatia.sdk.kassa.payments.unbind.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body of the unbind card screen for the given view model.
 */
public final class UnbindCardContent implements Function2 {

    public final UnbindViewModel viewModel;

    public UnbindCardContent(UnbindViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // When the low two bits of the flags equal 2 and the composer allows skipping, the group
        // is skipped and the last output stays.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes 0 as the screen's own change flags.
            UnbindCardScreenKt.UnbindCardScreen(this.viewModel, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
