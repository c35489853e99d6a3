package app.ui.material3

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars

/**
 * Window insets for the visual extent of components, taken from [WindowInsets.Companion.systemBars].
 */
public val WindowInsets.Companion.systemBarsForVisualComponents: WindowInsets
    /**
     * Reads the companion's systemBars on every composable read.
     */
    @Composable get() = systemBars
