/*
 * Shared composable lambdas kept as fixed values, so every use passes the same instance.
 */
package cycle.decode.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.gartavio.womancalendar.R

object CycleDecodeSingletons {
    /**
     * A close icon with no content description, so it is treated as decorative.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_close_fake_overlay_paywall),
            null,
        )
    }

    /**
     * A lazy list item that is only a spacer padded by the navigation bar inset.
     */
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.navigationBarsPadding())
    }
}
