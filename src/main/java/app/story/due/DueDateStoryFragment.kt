/*
 * Shows a story page with a predicted due date between the day before and the day after. The
 * fragment inflates its own layout into the base story root, below the header. It then reads the
 * selected date from its arguments and passes it to the presenter that Moxy creates from the
 * injected provider. The DueDateView callbacks fill in the three date columns or, on error, hide
 * loading. newInstance builds the argument bundle that onViewCreated reads back.
 */
package app.story.due

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.analytics.events.AnalyticsScreen
import app.ui.utils.IsoDateUtils
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.story.view.due.mvp.DueDateStoryPresenter
import injection.FragmentInjector
import duedate.view.DueDateView
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import org.threeten.bp.LocalDate
import app.common.StoryId
import story2.BaseStoryFragment
import ui.binding.CycleDatesBindingBase
import app.date.DateFormatter
import java.util.Locale

class DueDateStoryFragment : BaseStoryFragment<DueDateStoryPresenter>(), DueDateView {

    @Inject
    lateinit var presenterProvider: Provider<DueDateStoryPresenter>

    private val presenter: DueDateStoryPresenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: CycleDatesBindingBase

    override fun getStoryPresenter(): DueDateStoryPresenter {
        return presenter
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that presenterProvider is set before any
        // lifecycle step reads the presenter.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast assumes the base fragment's root is a ViewGroup and throws otherwise.
        val rootView = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        // attachToRoot is false so the view can be added below with its own constraint params.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_story_due_date,
            rootView,
            false
        )
        // Story content sits below the header and fills the rest of the parent
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        )
        params.topToBottom = baseBinding.storyHeader.id
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        // With bias 0, the content anchors to the top of the space between the header and the
        // parent bottom.
        params.verticalBias = 0f
        rootView.addView(binding.root, params)
        // Overlay and header are brought forward after the content is added so that the content
        // does not draw over them. The header goes last, so it sits above the overlay.
        baseBinding.storyOverlay.bringToFront()
        baseBinding.storyHeader.bringToFront()
        baseBinding.ivBackground.setBackgroundResource(R.drawable.bg_story_due_date)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args  = arguments
        // With no arguments the presenter's selectedDate is left unchanged. With arguments but no
        // date string, today's date is used.
        if (args != null) {
            val selectedDate = args.getString(KEY_SELECTED_DATE)?.let(IsoDateUtils::parseLocalDate)
                ?: LocalDate.now()
            presenter.selectedDate = selectedDate
        }
    }

    override fun showPredictedDueDate(predictedDueDate: LocalDate) {
        // Example: for a due date of 1 March, the neighbours are 28 or 29 February and 2 March,
        // because LocalDate handles month boundaries.
        val yesterday = predictedDueDate.minusDays(1)
        val tomorrow = predictedDueDate.plusDays(1)
        // Day numbers are formatted with the default locale, so the digits follow the device
        // locale.
        binding.tvPrevDay.text = String.format(Locale.getDefault(), "%d", yesterday.dayOfMonth)
        binding.tvDueDay.text = String.format(Locale.getDefault(), "%d", predictedDueDate.dayOfMonth)
        binding.tvNextDay.text = String.format(Locale.getDefault(), "%d", tomorrow.dayOfMonth)
        binding.tvPrevDate.text = DateFormatter.formatShortMonth(yesterday)
        binding.tvDueDate.text = DateFormatter.formatShortMonth(predictedDueDate)
        binding.tvNextDate.text = DateFormatter.formatShortMonth(tomorrow)
    }

    override fun showError() {
        // On error only the loading indicator is hidden, and no message is shown here.
        hideLoading()
    }

    companion object {
        /**
         * Of these keys, only KEY_SELECTED_DATE is read back in this class.
         */
        private const val KEY_STORY_ID = "story_id"
        private const val KEY_SOURCE = "source"
        private const val KEY_SELECTED_DATE = "selected_date"
        private const val KEY_TARGET_INTENT = "target_intent"

        fun newInstance(
            storyId: StoryId,
            source: AnalyticsScreen?,
            selectedDate: LocalDate,
            targetIntent: Intent?,
        ): DueDateStoryFragment {
            val args = Bundle()
            args.putString(KEY_STORY_ID, storyId.toString())
            args.putSerializable(KEY_SOURCE, source)
            // The date is stored as an ISO string and parsed back in onViewCreated.
            args.putString(KEY_SELECTED_DATE, IsoDateUtils.formatLocalDate(selectedDate))
            // A null intent leaves this key absent from the bundle.
            targetIntent?.let { args.putParcelable(KEY_TARGET_INTENT, it) }
            val fragment = DueDateStoryFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
