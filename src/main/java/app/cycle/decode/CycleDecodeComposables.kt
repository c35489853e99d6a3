/*
 * Holds two composable lambdas that are created once, one for a lazy list item and one for a close
 * icon. Each is keyed by a fixed integer that its trace event repeats. Each body runs only when
 * its change bits or the composer require it; otherwise it skips to the group end.
 */
package app.cycle.decode

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.gartavio.womancalendar.R
import d0.k1_2
import d0.z0_2
import u2.d_2
import z0.d0_2

// Singleton composable lambdas used by the cycle decode screen
internal object CycleDecodeComposables {
    val itemLambda: (LazyItemScope, Composer, Int) -> Unit =
        composableLambdaInstance(559449256, false) { scope: LazyItemScope, composer: Composer, changed: Int ->
            itemContent(scope, composer, changed)
        } as (LazyItemScope, Composer, Int) -> Unit

    val closeIconLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(-87182132, false) { composer: Composer, changed: Int ->
            closeIconContent(composer, changed)
        } as (Composer, Int) -> Unit

    private fun itemContent(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Masks bits 0x11 of changed, where 16 means the scope argument is known unchanged and the
        // body may be skipped; bit 0 goes along as the second argument.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                // Tracing starts only while a trace is running, so normal frames pay just this
                // check.
                traceEventStart(
                    559449256,
                    changed,
                    -1,
                    "com.gartavio.womancalendar.cycle.decode.ui.ComposableSingletons\$CycleDecodeScreenKt.lambda\$559449256.<anonymous> (CycleDecodeScreen.kt:163)",
                )
            }
            z0_2.a(k1_2.a(Modifier), composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the item's earlier output in place.
            composer.skipToGroupEnd()
        }
    }

    private fun closeIconContent(composer: Composer, changed: Int) {
        // With no argument besides the composer, only the two low bits matter, and 2 there allows
        // a skip.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -87182132,
                    changed,
                    -1,
                    "com.gartavio.womancalendar.cycle.decode.ui.ComposableSingletons\$CycleDecodeScreenKt.lambda\$-87182132.<anonymous> (CycleDecodeScreen.kt:78)",
                )
            }
            d0_2.a(
                d_2.c(R.drawable.ic_close_fake_overlay_paywall, composer, 6),
                null,
                null,
                0L,
                composer,
                48,
                12,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
