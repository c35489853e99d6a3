/*
 * Tracker entry for menstrual flow; Default supplies the flow title string.
 */
package tracker.item

import com.gartavio.womancalendar.R

sealed class MenstrualFlowItem : TrackerItem {

    data object Default : MenstrualFlowItem()

    override fun getTitleRes(): Int {
        return R.string.menstruation_flow
    }

}
