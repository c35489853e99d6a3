/*
 * Maps an AbundanceLevel to a summary that holds the drawable to show. The when is an exhaustive
 * expression with no else branch, so a new level fails to compile until an image is chosen for it.
 */
package ui.kotex.summary

import com.gartavio.womancalendar.R
import app.loyalty.AbundanceLevel

class ZalviRexMapper {

    data class KotexTestSummary(val imageRes: Int)

    fun toTestSummary(result: AbundanceLevel): KotexTestSummary {
        return when (result) {
            AbundanceLevel.MODERATO -> {
                KotexTestSummary(R.drawable.img_kotex_test_moderato)
            }
            AbundanceLevel.ABUNDANTE -> {
                KotexTestSummary(R.drawable.img_kotex_test_abundante)
            }
            AbundanceLevel.SUPER -> {
                KotexTestSummary(R.drawable.img_kotex_test_super)
            }
            AbundanceLevel.MAXI -> {
                KotexTestSummary(R.drawable.img_kotex_test_maxi)
            }
        }
    }
}
