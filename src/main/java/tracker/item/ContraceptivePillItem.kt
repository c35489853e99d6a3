/*
 * Tracker entry for contraceptive pills; Default reports the contraceptive pill title string.
 */
package tracker.item

import com.gartavio.womancalendar.R

sealed class ContraceptivePillItem : TrackerItem {

    data object Default : ContraceptivePillItem()

    override fun getTitleRes(): Int {
        return R.string.contraceptive_pill
    }

}
