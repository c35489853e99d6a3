/*
 * Supplies a RecyclerView with an optional header row followed by one GoalViewHolder per goal, and
 * reports taps through onGoalSelected. When title is non-null, position 0 is the header and every
 * goal shifts down by one; toGoalIndex undoes that shift. Selection is held here and reaches the
 * rows only when setSelectedGoals redraws the list.
 */
package app.onboarding.goal

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dradario.HealthGoal
import com.gartavio.womancalendar.R

class MultichoiceGoalAdapter(
    private val title: String? = null,
    private val subtitle: String? = null,
    private val isUsersAmountAvailable: Boolean = false,
    private val goalsList: List<HealthGoal> = HealthGoal.singleChoiceGoals,
    private val onGoalSelected: (HealthGoal) -> Unit = {},
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Empty until setSelectedGoals is called, so every row first binds unselected.
    private var selectedGoals: List<HealthGoal> = listOf()

    init {
        setHasStableIds(true)
    }

    // The title and the goals never change order, so a row's position is its ID.
    override fun getItemId(position: Int): Long = position.toLong()

    // With a title and 5 goals this reports 6 rows.
    override fun getItemCount(): Int =
        if (title != null) goalsList.size + 1 else goalsList.size

    override fun getItemViewType(position: Int): Int = when {
        position == 0 && title != null -> ViewType.TITLE.ordinal
        else -> ViewType.ITEM.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewType.TITLE.ordinal) {
            TitleViewHolder(createTitleView(parent))
        } else {
            GoalViewHolder.create(parent, isUsersAmountAvailable) {
                onGoalSelected(it)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        if (viewType == ViewType.TITLE.ordinal) {
            // The header's text is set once when its view is created, so there is nothing to bind
            // here.
            return
        }

        // With a title, position 3 maps to goalsList[2].
        val goal = goalsList[toGoalIndex(position)]
        (holder as GoalViewHolder).bind(goal, selectedGoals.contains(goal))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedGoals(selectedGoals: List<HealthGoal>) {
        this.selectedGoals = selectedGoals
        // Rebinds every row, since any goal's selected state may have changed.
        notifyDataSetChanged()
    }

    private fun toGoalIndex(position: Int) = when {
        title != null -> position - 1
        else -> position
    }

    private fun createTitleView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.view_onboarding_goal_title_item, parent, false).apply {
                findViewById<TextView>(R.id.tvTitle).text = title
                findViewById<TextView>(R.id.tvSubtitle).apply {
                    text = subtitle

                    // Collapses the subtitle view when none is given, so it takes no space.
                    visibility = if (subtitle == null) View.GONE else View.VISIBLE
                }
            }
    }

    private enum class ViewType { TITLE, ITEM }

    private class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
