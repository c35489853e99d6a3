package app.ui.material3

import androidx.compose.runtime.Composable
import d0.e1_2
import d0.m1_2

/**
 * Window insets for the visual extent of components, taken from [m1_2.d] of the companion.
 */
public val e1_2.a_2.systemBarsForVisualComponents: e1_2
    /**
     * Passes the companion receiver to m1_2.d on every composable read.
     */
    @Composable get() = m1_2.d(this)
