/*
 * Adapter for a RecyclerView that shows an optional header row followed by one row per goal and
 * marks the selected goals. A non-null title adds the header at position 0 and shifts every goal
 * row down by one. toGoalPosition undoes that shift when binding. The selection is replaced as a
 * whole through setSelectedGoals, and taps are reported through onGoalSelected, which goes to each
 * GoalViewHolder.
 */
package onboarding.goal

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartavio.womancalendar.R
import onboarding7.Goal

class GoalAdapter(
        private val title: String? = null,
        private val subtitle: String? = null,
        private val isUsersAmountAvailable: Boolean = false,
        private val goalsList: List<Goal> = Goal.defaultGoals,
        private val titleOverrides: Map<Goal, Int> = emptyMap(),
        private val onGoalSelected: (goal: Goal) -> Unit = {}
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Starts empty, so no row is marked until setSelectedGoals is called.
    private var selectedGoals: List<Goal> = emptyList()

    init {
        setHasStableIds(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedGoals(selectedGoals: List<Goal>) {
        this.selectedGoals = selectedGoals
        notifyDataSetChanged()
    }

    // Each ID is the row position, which works here because goalsList never changes after
    // construction.
    override fun getItemId(position: Int): Long = position.toLong()

    // For example, a title with five goals gives six rows, while no title gives five.
    override fun getItemCount(): Int = if (title != null) goalsList.size + 1 else goalsList.size

    override fun getItemViewType(position: Int): Int = (if (position == 0 && title != null) ViewType.TITLE else ViewType.ITEM).ordinal

    // The header row is a plain holder whose texts are set once at inflation.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == ViewType.TITLE.ordinal) {
        val titleView = inflateTitleView(parent)

        TitleViewHolder(titleView)
    } else {
        GoalViewHolder.create(parent, isUsersAmountAvailable, titleOverrides, onGoalSelected)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header has fixed title and subtitle texts, so it never needs rebinding.
        if (getItemViewType(position) == ViewType.TITLE.ordinal) {
            // do nothing
        } else {
            val goal: Goal = goalsList[toGoalPosition(position)]
            (holder as GoalViewHolder).bind(goal, selectedGoals.contains(goal))
        }
    }

    // With a title, position 3 maps to goal index 2; without a title, it maps to index 3.
    private fun toGoalPosition(position: Int) = if (title != null) position - 1 else position

    private fun inflateTitleView(parent: ViewGroup): View {
        val titleView = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_onboarding_goal_title_item, parent, false)
                .also { view ->
                    view.findViewById<TextView>(R.id.tvTitle)
                            .apply { text = title }

                    view.findViewById<TextView>(R.id.tvSubtitle)
                            .apply {
                                text = subtitle
                                // A null subtitle hides its view with GONE, so it takes no space
                                // in the header.
                                visibility = if (subtitle != null) View.VISIBLE else View.GONE
                            }
                }

        return titleView
    }

    private enum class ViewType {
        TITLE, ITEM
    }

    private class TitleViewHolder(v: View) : RecyclerView.ViewHolder(v)

}
