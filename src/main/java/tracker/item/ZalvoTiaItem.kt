package tracker.item

import com.gartavio.womancalendar.R

sealed class ZalvoTiaItem : TrackerItem {

    data object Default : ZalvoTiaItem()

    /**
     * Default inherits this title resource rather than supplying its own.
     */
    override fun getTitleRes(): Int {
        return R.string.basal_temperature
    }

}
