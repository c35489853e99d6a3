/*
 * Tracker entry for pregnancy tests; Default supplies the pregnancy test title string.
 */
package tracker.item

import com.gartavio.womancalendar.R

sealed class PregnancyTestItem : TrackerItem {

    data object Default : PregnancyTestItem()

    override fun getTitleRes(): Int {
        return R.string.test_pregnancy
    }

}
