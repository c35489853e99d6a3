/*
 * Shows the conception chance story page. newInstance packs the story id, source, selected date
 * and optional target intent into the arguments. onAttach injects the presenter provider, and
 * onCreateView adds the page layout under the base story header. onViewCreated then hands the
 * selected date to the presenter, which answers through showPregnancyChance or
 * showStoryUnavailable.
 */
package app.story.conception

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.analytics.events.AnalyticsScreen
import app.common.StoryId
import app.ui.utils.IsoDateUtils
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.story.view.conception.mvp.ConceptionChanceStoryPresenter
import injection.FragmentInjector
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import org.threeten.bp.LocalDate
import story2.BaseStoryFragment
import ui.binding.FrStoryConceptionChanceBinding

/**
 * Story page that tells whether the chance of conception is low or high on the selected day.
 */
class TelsaFenFragment : BaseStoryFragment<ConceptionChanceStoryPresenter>(), TelsaFenView {

    @Inject
    lateinit var presenterProvider: Provider<ConceptionChanceStoryPresenter>

    /**
     * Built lazily through the Moxy delegate from presenterProvider; getStoryPresenter hands this
     * same instance to the base story fragment.
     */
    private val presenter: ConceptionChanceStoryPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Assigned in onCreateView; reading it before then, for example from showPregnancyChance,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FrStoryConceptionChanceBinding

    override fun getStoryPresenter(): ConceptionChanceStoryPresenter {
        return presenter
    }

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so presenterProvider is set when the moxy delegate asks it
        // for the presenter.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base fragment builds the shared story frame that baseBinding exposes; the cast
        // throws ClassCastException if its root is not a ViewGroup.
        val rootView = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        // Not attached on inflation, so it can be added below with its own constraint parameters.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_story_conception_chance, rootView, false)
        // Story content sits below the header and fills the rest of the parent
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        )
        params.topToBottom = baseBinding.storyHeader.id
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params.verticalBias = 0f
        rootView.addView(binding.root, params)
        // The content was added last and would cover the overlay and the header, so both are
        // raised again, the header last.
        baseBinding.storyOverlay.bringToFront()
        baseBinding.storyHeader.bringToFront()
        baseBinding.ivBackground.setBackgroundResource(R.drawable.bg_story_conception_chance)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // Without arguments, the presenter is never given a date. With arguments but no stored
        // date, today's date is used.
        if (args != null) {
            val selectedDate = args.getString(KEY_SELECTED_DATE)?.let(IsoDateUtils::parseLocalDate)
                ?: LocalDate.now()
            presenter.setSelectedDate(selectedDate)
        }
    }

    override fun showPregnancyChance(pregnancyChance: Int) {
        // Only exactly 0 shows the low text; any other value shows the high text.
        binding.subtitle.setText(
            if (pregnancyChance == 0) R.string.day_info_pregnacy_chance_conception_low
            else R.string.day_info_pregnacy_chance_conception_high
        )
    }

    override fun showStoryUnavailable() {
        // Only the loading indicator is hidden; the rest of the page is left as it was.
        hideLoading()
    }

    companion object {
        private const val KEY_STORY_ID = "story_id"
        private const val KEY_SOURCE = "source"
        private const val KEY_SELECTED_DATE = "selected_date"
        private const val KEY_TARGET_INTENT = "target_intent"

        fun newInstance(
            storyId: StoryId,
            source: AnalyticsScreen?,
            selectedDate: LocalDate,
            targetIntent: Intent?,
        ): TelsaFenFragment {
            val args = Bundle()
            args.putString(KEY_STORY_ID, storyId.toString())
            args.putSerializable(KEY_SOURCE, source)
            // Stored as an ISO date string, which onViewCreated turns back into a LocalDate with
            // IsoDateUtils.parseLocalDate.
            args.putString(KEY_SELECTED_DATE, IsoDateUtils.formatLocalDate(selectedDate))
            // A null target intent leaves the key absent instead of storing null.
            targetIntent?.let { args.putParcelable(KEY_TARGET_INTENT, it) }
            val fragment = TelsaFenFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
