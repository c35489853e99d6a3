package com.gartavio.womancalendar.adapter.settings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartavio.womancalendar.settings.mvp.SettingsItem
import com.gartavio.womancalendar.settings.ui.SettingsItemView

/**
 * The settings switches, each a SettingsItemView; a user toggle reports the item's id and state.
 */
class SettingsAdapter(
    private val listener: OnSettingToggledListener,
) : RecyclerView.Adapter<SettingsAdapter.ViewHolder>() {

    fun interface OnSettingToggledListener {
        fun onSettingToggled(viewId: Int, isOn: Boolean)
    }

    private var items: List<SettingsItem> = emptyList()

    /**
     * Redraws only when the items differ from those shown.
     */
    fun setItems(items: List<SettingsItem>) {
        if (this.items == items) return
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * A forced update redraws every item even when the items are unchanged.
     */
    fun setForceUpdate(force: Boolean) {
        if (force) notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(SettingsItemView(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val view: SettingsItemView) : RecyclerView.ViewHolder(view) {

        fun bind(item: SettingsItem) {
            view.setTitle(view.context.getString(item.titleResId))
            view.setSwitchListener { isOn -> listener.onSettingToggled(item.id, isOn) }
            view.setSwitchState(item.isOn)
        }
    }
}
