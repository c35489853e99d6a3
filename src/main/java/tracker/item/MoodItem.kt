/*
 * Tracker entry for mood; Default returns the mood title string.
 */
package tracker.item

import com.gartavio.womancalendar.R

sealed class MoodItem : TrackerItem {

    data object Default : MoodItem()

    override fun getTitleRes(): Int {
        return R.string.mood
    }

}
