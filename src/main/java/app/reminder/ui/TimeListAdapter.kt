/*
 * Renders reminder times as rows, each with a numbered title, the formatted time, a delete button
 * and an add-more link, and forwards taps to the callbacks passed at construction. The owner
 * pushes the whole list through setTimeList, which rebinds every row. onBindViewHolder then
 * decides, per row, which controls appear from the row's position and the limit.
 */
package app.reminder.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.extras.CustomAutoCompleteTextView
import app.date.DateFormatter
import org.threeten.bp.LocalTime
import java.util.Locale

class TimeListAdapter(
    private val limit: Int,
    private val deleteAction: (LocalTime) -> Unit,
    private val editAction: (index: Int, time: LocalTime) -> Unit,
    private val addMoreAction: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so no rows show until setTimeList is called.
     */
    private var timeList: List<LocalTime> = emptyList()

    class TimeViewHolder(view: View) : RecyclerView.ViewHolder(view)

    @SuppressLint("NotifyDataSetChanged")
    fun setTimeList(timeList: List<LocalTime>) {
        this.timeList = timeList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_reminder_time_item, parent, false)
        return TimeViewHolder(view)
    }

    override fun getItemCount(): Int = timeList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        val time = timeList[position]
        val tilNotificationTime = holder.itemView.findViewById<TextInputLayout>(R.id.tilNotificationTime)
        val tvNotificationTime = holder.itemView.findViewById<CustomAutoCompleteTextView>(R.id.tvNotificationTime)
        val tvTitle = holder.itemView.findViewById<AppCompatTextView>(R.id.tvReminderTitle)
        val tvAddMore = holder.itemView.findViewById<AppCompatTextView>(R.id.tvAddMore)
        val ibDelete = holder.itemView.findViewById<AppCompatImageButton>(R.id.ibDelete)

        tvAddMore.setOnClickListener { addMoreAction() }
        ibDelete.setOnClickListener { deleteAction(time) }

        // Only the last row may offer add-more, and only while it is below the limit. Example with
        // limit 3: two rows give row 0 a delete button and row 1 an add-more link; three rows hide
        // add-more and show delete on the last row. A lone row never shows delete.
        if (itemCount == 1 || position == itemCount - 1) {
            val isLimit = position + 1 == limit
            tvAddMore.isVisible = !isLimit
            ibDelete.isVisible = itemCount > 1 && isLimit
        } else {
            tvAddMore.isVisible = false
            ibDelete.isVisible = true
        }

        // With a limit of one the title carries no number; otherwise rows are numbered from 1.
        val index = if (limit == 1) "" else String.format(Locale.getDefault(), "%s", position + 1)
        tvTitle.text = context.getString(R.string.multitime_settings_reminder_title, index)
        val timeText = DateFormatter.formatTime(context, time)
        tvNotificationTime.setText(timeText)
        tvNotificationTime.setOnClickListener {
            // Passes the position captured at bind time together with that row's time.
            editAction(position, time)
        }
        // Leaves the end icon with no click handler of its own.
        tilNotificationTime.setEndIconOnClickListener(null)
    }
}
