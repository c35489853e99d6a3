/*
 * Shows a story page with a predicted due date between the day before and the day after. The
 * fragment inflates its own layout into the base story layout under the header. It reads the
 * selected date from its arguments and hands it to the presenter, which reports back through
 * showPredictedDueDate. newInstance builds the arguments that onViewCreated later reads.
 */
package app.story.duedate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.analytics.events.AnalyticsScreen as ScreenName
import ui.binding.CycleDatesBindingBase
import app.common.StoryId
import app.date.DateFormatter
import app.predictions.PredictedDueDateView
import app.story2.StoryFragment
import app.ui.utils.IsoDateUtils
import injection.Injector
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.story.view.due.mvp.DueDateStoryPresenter
import moxy.ktx.moxyPresenter
import org.threeten.bp.LocalDate
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

class DueDateStoryFragment : StoryFragment<DueDateStoryPresenter>(), PredictedDueDateView {

    @Inject
    lateinit var presenterProvider: Provider<DueDateStoryPresenter>

    private lateinit var binding: CycleDatesBindingBase

    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun getStoryPresenter(): DueDateStoryPresenter {
        return presenter
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenterProvider is set before the presenter
        // delegate can call get(); reading an unset lateinit would throw.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val parentView: View? = super.onCreateView(inflater, container, savedInstanceState)
        // The base view must be a non-null ViewGroup, otherwise this cast throws.
        val root = parentView as ViewGroup
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_story_due_date, root, false)
        val child = binding.root
        // Zero height with top and bottom constraints lets the content stretch from the header's
        // bottom to the parent's bottom; bias 0 keeps it at the top.
        val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        params.topToBottom = baseBinding.storyHeader.id
        // 0 is the parent id
        params.bottomToBottom = 0
        params.verticalBias = 0f
        root.addView(child, params)
        // The content view was added last and would draw over everything, so the overlay and
        // header are brought forward to stay on top.
        baseBinding.storyOverlay.bringToFront()
        baseBinding.storyHeader.bringToFront()
        baseBinding.ivBackground.setBackgroundResource(R.drawable.bg_story_due_date)
        return parentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the presenter date is left as it is; a missing "selected_date" falls
        // back to today.
        arguments?.let {
            val pDate =
                    it.getString("selected_date")?.let {d-> IsoDateUtils.parseLocalDate(d) } ?: LocalDate.now()
            presenter.selectedDate = pDate
        }
    }

    /**
     * Fills three cells with consecutive days around the prediction, each as a locale-formatted
     * day number plus a short month. On the first of a month, the left cell shows the previous
     * month's last day and that month.
     */
    override fun showPredictedDueDate(predictedDueDate: LocalDate) {
        val lastPeriodEnd = predictedDueDate.minusDays(1)
        val cycleLength = predictedDueDate.plusDays(1)

        binding.tvPrevDay.text = String.format(Locale.getDefault(), "%d", lastPeriodEnd.dayOfMonth)
        binding.tvDueDay.text = String.format(Locale.getDefault(), "%d", predictedDueDate.dayOfMonth)
        binding.tvNextDay.text = String.format(Locale.getDefault(), "%d", cycleLength.dayOfMonth)
        binding.tvPrevDate.text = DateFormatter.formatShortMonth(lastPeriodEnd)
        binding.tvDueDate.text = DateFormatter.formatShortMonth(predictedDueDate)
        binding.tvNextDate.text = DateFormatter.formatShortMonth(cycleLength)
    }

    companion object Factory {

        /**
         * The "selected_date" key must match the one read in onViewCreated, and the date travels
         * as an ISO string through IsoDateUtils. A null targetIntent leaves its key out.
         */
        fun newInstance(storyId: StoryId, source: ScreenName?,
                        selectedDate: LocalDate, targetIntent: Intent?): DueDateStoryFragment {
            val fragment = DueDateStoryFragment()

            val args = Bundle()
            args.putString("story_id", storyId.toString())
            args.putSerializable("source", source)
            args.putString("selected_date", IsoDateUtils.formatLocalDate(selectedDate))
            targetIntent?.let { args.putParcelable("target_intent", it) }
            fragment.arguments = args
            return fragment
        }
    }
}
