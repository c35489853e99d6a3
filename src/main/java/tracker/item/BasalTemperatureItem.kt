/*
 * A basal temperature tracker item whose Default case takes the basal temperature title.
 */
package tracker.item

import com.gartavio.womancalendar.R

sealed class BasalTemperatureItem : TrackerItem {

    data object Default : BasalTemperatureItem()

    override fun getTitleRes(): Int {
        return R.string.basal_temperature
    }

}
