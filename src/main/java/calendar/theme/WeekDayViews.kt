/*
 * Maps a day's slot index, 0 to 6, onto its views in the week layout. The four lists hold the
 * weekday label, day number, icon and marker row of each slot at the same position, so one index
 * picks a matching set. Indexes outside 0 to 6 throw IndexOutOfBoundsException.
 */
package calendar.theme

import android.widget.LinearLayout
import app.binding.EmojiGridBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

/**
 * Небольшой холдер для всеми вьюшками внтури марикта дня
 */
internal class WeekDayViews(private val binding: EmojiGridBinding) {

    /**
     * The binding names are not in slot order. The position in each list, not the name, decides
     * which slot a view belongs to.
     */
    private val weekdayLabels = listOf(
        binding.label4,
        binding.label8,
        binding.label14,
        binding.label6,
        binding.label2,
        binding.label12,
        binding.label10
    )

    private val keys = listOf(
        binding.label3,
        binding.label7,
        binding.label13,
        binding.label5,
        binding.label1,
        binding.label11,
        binding.label9
    )

    private val dayIcons = listOf(
        binding.shapeImage2,
        binding.shapeImage4,
        binding.shapeImage7,
        binding.shapeImage3,
        binding.shapeImage1,
        binding.shapeImage6,
        binding.shapeImage5
    )

    private val dayContainers = listOf(
        binding.rowLayout6,
        binding.rowLayout12,
        binding.rowLayout21,
        binding.rowLayout9,
        binding.rowLayout3,
        binding.rowLayout18,
        binding.rowLayout15
    )

    fun getDayNumber(index: Int) = keys[index]
    fun getDayContainer(index: Int) = dayContainers[index]
    fun getDayIcon(index: Int) = dayIcons[index]
    fun getWeekdayLabel(index: Int) = weekdayLabels[index]
}
