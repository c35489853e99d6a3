package cycle.decode.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import c0.b
import com.gartavio.womancalendar.R
import e0.g_2

/**
 * The lambdas are stored as object properties, so every composition reuses the same instance
 * instead of allocating a new one.
 */
object IxneNexSingletons {
    val closeIconLambda: @Composable () -> Unit = {
        a1.a(
            painterResource(R.drawable.ic_close_fake_overlay_paywall),
            null,
        )
    }

    val itemLambda: @Composable g_2.() -> Unit = {
        c0.a(Modifier.b())
    }
}
