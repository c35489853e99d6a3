package app.ui.material3

import b0.b_2
import b0.d_2
import b0.f_2
import b0.h_2
import b0.m_2
import v.k_2

/**
 * Entering any of the four matched interactions uses linearSpec. Exiting uses slowSpec, except
 * f_2, which exits with defaultSpec. Null or unmatched types get null.
 */
internal object InteractionSpecs {
    /**
     * Returns the [k_2] to use when leaving [interaction], or `null` for any other interaction.
     */
    fun exitSpec(interaction: h_2?): k_2<n3.h_2>? = when (interaction) {
        is m_2.b_2 -> slowSpec
        is b_2 -> slowSpec
        is f_2 -> defaultSpec
        is d_2 -> slowSpec
        else -> null
    }

    /**
     * Returns the [k_2] to use when entering [interaction], or `null` for any other interaction.
     */
    fun enterSpec(interaction: h_2?): k_2<n3.h_2>? = when (interaction) {
        is m_2.b_2 -> linearSpec
        is b_2 -> linearSpec
        is f_2 -> linearSpec
        is d_2 -> linearSpec
        else -> null
    }
}
