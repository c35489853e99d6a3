/*
 * Tracker entry for ovulation tests; Default supplies the ovulation test title string.
 */
package tracker.item

import com.gartavio.womancalendar.R

sealed class OvulationTestItem : TrackerItem {

    data object Default : OvulationTestItem()

    override fun getTitleRes(): Int {
        return R.string.test_ovulation
    }

}
