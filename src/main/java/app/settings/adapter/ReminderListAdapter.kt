/*
 * Lists reminder settings in a RecyclerView, one row per SettingsBase. The title comes from the
 * item's version and the on or off subtitle from isActive. setReminders swaps in the whole list
 * and redraws every row. A click passes the item's version to the callback.
 */
package app.settings.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.meta.SettingsBase
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.settings.ui.SettingsItemView

class ReminderListAdapter (
    private val onReminderClicked: (Int) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var reminders: List<SettingsBase> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun setReminders(reminders: List<SettingsBase>) {
// The adapter keeps the caller's list reference, so later changes to that list show only after
// another notify.
this.reminders = reminders
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
       return reminders.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context: Context = holder.itemView.context
        val item: SettingsBase = reminders[position]
        // version acts as the reminder type: it picks the title and is the value sent to the click
        // callback.
        val distinctId: Int = item.version

        (holder.itemView as SettingsItemView).apply {
            setTitle(getReminderTitle(context, distinctId))
            setSubtitle(
                context.getString(if (item.isActive) R.string.settings_reminder_on else R.string.settings_reminder_off)
            )

            setOnClickListener {
                onReminderClicked.invoke(distinctId)
            }
        }
    }

    // Maps a reminder type to its title string.
    private fun getReminderTitle(context: Context, type: Int): String {
        // Any type not listed here, for example 3, gets the period title, the same as type 0.
        val titleResId = when (type) {
            0 -> R.string.settings_reminder_period
            1 -> R.string.settings_reminder_ovulation
            5 -> R.string.settings_delay_reminder_title
            2 -> R.string.settings_reminder_dradario
            11 -> R.string.weight_monitor_title
            10 -> R.string.landador_monitor_title
            9 -> R.string.settings_period_end_title
            16 -> R.string.basal_temperature
            else -> R.string.settings_reminder_period
        }

        return context.getString(titleResId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The root of this layout must be a SettingsItemView, because onBindViewHolder casts
        // itemView to it.
        val itemView = inflater.inflate(R.layout.view_reminder_list_item, parent, false)

        return ReminderViewHolder(itemView)
    }

    /**
     * The holder adds no fields, and binding works on itemView directly.
     */
    class ReminderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
