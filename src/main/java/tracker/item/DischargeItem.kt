/*
 * Tracker entry for vaginal discharge; Default supplies the discharge title string resource.
 */
package tracker.item

import com.gartavio.womancalendar.R

sealed class DischargeItem : TrackerItem {

    data object Default : DischargeItem()

    override fun getTitleRes(): Int {
        return R.string.vaginal_discharge
    }

}
