/*
 * Composable content for the unbind-card fragment, built like the tokenize one: it skips when
 * Compose allows, otherwise it renders UnbindCardContent for the held view model inside
 * MoneyPaymentComposeContent.
 */
package ru.evtatia.sdk.kassa.payments.unbind.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import ru.evtatia.sdk.kassa.payments.ui.compose.FragmentComposeViewKt;

public final class UnbindCardContentLambda implements Function2 {

    public final UnbindViewModel viewModel;

    public UnbindCardContentLambda(UnbindViewModel viewModel) {
        this.viewModel = viewModel;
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
                ComposerKt.traceEventStart(269180779, changed, -1, "ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindCardFragment.onViewCreated.<anonymous>.<anonymous> (UnbindCardFragment.kt:76)");
            }
            // A new UnbindCardContent is passed on each run of this branch, while the remembered
            // key keeps one composable lambda instance across recompositions.
            FragmentComposeViewKt.MoneyPaymentComposeContent(false, (Function2) ComposableLambdaKt.rememberComposableLambda(1056539568, true, new UnbindCardContent(this.viewModel), composer, 54), composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Function2 needs an object result, so the Kotlin Unit singleton is returned on both the
        // skip path and the compose path.
        return Unit.INSTANCE;
    }
}
