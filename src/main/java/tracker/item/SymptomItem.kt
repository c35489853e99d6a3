/*
 * Tracker entry for symptoms; Default returns the symptom title string.
 */
package tracker.item

import com.gartavio.womancalendar.R

sealed class SymptomItem : TrackerItem {

    data object Default : SymptomItem()

    override fun getTitleRes(): Int {
        return R.string.symptom
    }

}
