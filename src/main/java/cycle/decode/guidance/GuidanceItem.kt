/*
 * Holds one guidance card's topic, title and body string ids, plus ordered step string ids.
 */
package cycle.decode.guidance

import androidx.annotation.StringRes
import app.cycle.decode2.GuidanceCategory

data class GuidanceItem(
    val topic: GuidanceCategory,
    @param:StringRes val titleRes: Int,
    @param:StringRes val contentRes: Int,
    val steps: List<Int>
)
