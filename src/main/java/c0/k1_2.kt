package c0

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/**
 * Compose's window-insets padding modifiers, by their short names.
 */
object k1_2 {

    /**
     * modifier padded clear of the navigation bars (Modifier.navigationBarsPadding).
     */
    fun b(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
