/*
 * Tracker entry for sex; Default returns the sex title string.
 */
package tracker.item

import com.gartavio.womancalendar.R

sealed class SexItem : TrackerItem {

    data object Default : SexItem()

    override fun getTitleRes(): Int {
        return R.string.sex
    }

}
