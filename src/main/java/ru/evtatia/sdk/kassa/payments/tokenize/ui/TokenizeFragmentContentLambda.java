/*
 * Composable content for the tokenize fragment: when Compose invokes it with a composer and change
 * flags, it either skips or renders TokenizeContent for the held view model inside
 * MoneyPaymentComposeContent.
 */
package ru.evtatia.sdk.kassa.payments.tokenize.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import ru.evtatia.sdk.kassa.payments.ui.compose.FragmentComposeViewKt;

public final class TokenizeFragmentContentLambda implements Function2 {

    public final TokenizeViewModel viewModel;

    public TokenizeFragmentContentLambda(TokenizeViewModel viewModel) {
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
            // Trace start and trace end sit behind the same check, so a trace section is opened
            // only while one is being recorded and is closed within the same call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-696098640, changed, -1, "ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeFragment.onViewCreated.<anonymous>.<anonymous> (TokenizeFragment.kt:87)");
            }
            // rememberComposableLambda keeps the inner lambda in the composition under its key, so
            // recompositions reuse one composable lambda instance instead of building a new
            // wrapper each time.
            FragmentComposeViewKt.MoneyPaymentComposeContent(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-2067344843, true, new TokenizeContent(this.viewModel), composer, 54), composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
