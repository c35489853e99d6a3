/*
 * Tracker entry for weight; Default takes its title from the weight hint string.
 */
package tracker.item

import com.gartavio.womancalendar.R

sealed class WeightItem : TrackerItem {

    data object Default : WeightItem()

    override fun getTitleRes(): Int {
        return R.string.weight_weight_hint
    }

}
