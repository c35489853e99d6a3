/*
 * Runs a cycle story screen. It gets its presenter from an injected provider, adds its own layout
 * under the base story header, and swaps in a child screen for each item the presenter sends. When
 * the view is created, it passes the selected date and cycle day type from its arguments to the
 * presenter; newInstance writes those arguments. Child screens report back through fragment
 * results: one key closes the story and the other asks the presenter for the next item. Injection
 * in onAttach must come before Moxy first builds the presenter, because the factory lambda reads
 * the lateinit provider.
 */
package app.calendar.dayinfo

import android.content.Context
import androidx.core.content.ContextCompat
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import app.analytics.events.AnalyticsScreen as ScreenName
import app.binding.FrStoryCycleBinding
import app.common.StoryId
import app.story2.StoryFragment
import app.ui.utils.IsoDateUtils
import com.gartavio.womancalendar.story.view.cycle.mvp.NorsaVanPresenter
import com.gartavio.womancalendar.symptom.question.ui.QuestionSymptomsFragment
import norsavan.NorsaVanDayItemFragment
import injection.Injector
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.threeten.bp.LocalDate
import ru.evtatia.sdk.auth.R
import story.cycle.phase.NorsaVanPhaseFragment
import dalvotro.NorsaVanView
import symptoms.EntryPoint
import javax.inject.Provider

class NorsaVanFragment : StoryFragment<NorsaVanPresenter>(), NorsaVanView {

    @Inject
    lateinit var presenterProvider: Provider<NorsaVanPresenter>

    /**
     * The factory calls presenterProvider.get(), so it throws if Moxy runs it before onAttach has
     * injected the provider.
     */
    private val presenter: NorsaVanPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FrStoryCycleBinding

    private fun showNorsaVanItem(item: NorsaVanItem) {
        // The when over a sealed class is exhaustive, so adding a NorsaVanItem subtype fails to
        // compile until it is handled here.
        val fragment: MvpAppCompatFragment = when (item) {
            is NorsaVanItem.DayOfCycleItem -> NorsaVanDayItemFragment.newInstance(item.story)
            is NorsaVanItem.PhaseItem -> NorsaVanPhaseFragment.newInstance(item.story)
            is NorsaVanItem.SymptomsItem -> QuestionSymptomsFragment.newInstance(EntryPoint.CYCLE_STORY)
        }

        // replace keeps one child screen in the container at a time, and the fades play as one
        // item gives way to the next.
        childFragmentManager.commit {
            setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            replace(com.gartavio.womancalendar.R.id.fragmentContainer, fragment)
        }
    }

    /**
     * Gives the base story class the same presenter instance that Moxy manages for this fragment.
     */
    override fun getStoryPresenter(): NorsaVanPresenter = presenter

    override fun showNorsaVan(norsaVanItem: NorsaVanItem) {
        // Ends the loading state started in onCreateView before the child screen is shown.
        stopLoading()
        showNorsaVanItem(norsaVanItem)
    }

    override fun showCycleDayType(cycleDayType: Int) {
        // Returns without doing anything when the fragment is detached, because the color lookup
        // needs a Context.
        val context: Context = context ?: return
        baseBinding.ivBackground.setBackgroundColor(
            ContextCompat.getColor(context, DayInfoFormatter.getCycleDayColor(cycleDayType))
        )
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so presenterProvider is already set by the time the base
        // lifecycle continues.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class builds the root view, and the cast below assumes it is a ViewGroup; any
        // other view type throws ClassCastException.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        startLoading()

        val group = view as ViewGroup
        // attachToParent is false, so the root is added by hand below with constraint params
        // rather than with the container's defaults.
        binding = DataBindingUtil.inflate(
            inflater,
            com.gartavio.womancalendar.R.layout.fr_story_cycle,
            group,
            false
        )
        // MATCH_CONSTRAINT height, with the top tied to the header's bottom and the bottom tied to
        // the parent, makes the content fill the space under the header. A verticalBias of 0 pins
        // it to the top of that space.
        group.addView(binding.root, ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        ).apply {
            topToBottom = baseBinding.storyHeader.id
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            verticalBias = 0f
        })

        // addView put the new layout on top of the existing children. Raising the overlay and then
        // the header leaves the header topmost, so it stays visible and tappable.
        baseBinding.storyOverlay.bringToFront()
        baseBinding.storyHeader.bringToFront()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, setSelectedDate is never called.
        arguments?.apply {
            // A missing or null selected_date falls back to today, and a missing cycle_day_type
            // falls back to 0.
            val selectedDate = getString("selected_date")
                ?.let(IsoDateUtils::parseLocalDate)
                ?: LocalDate.now()
            presenter.setSelectedDate(
                selectedDate = selectedDate,
                cycleDayType = getInt("cycle_day_type", 0)
            )
        }

        // With this fragment as the lifecycle owner, each listener fires only while the fragment
        // is at least STARTED and is removed when the fragment is destroyed.
        childFragmentManager.setFragmentResultListener(
            "cycle_story_state_request",
            this@NorsaVanFragment
        ) { _, _ -> close() }

        // The symptoms child screen sends this key when it is done, and the story moves on to its
        // next item.
        childFragmentManager.setFragmentResultListener(
            "question_symptoms_request_key",
            this@NorsaVanFragment
        ) { _, _ -> presenter.next() }
    }

    companion object {

        /**
         * The date is stored as an ISO string through IsoDateUtils, so onViewCreated can parse it
         * back with the matching parser. Of these keys, only selected_date and cycle_day_type are
         * read in this class.
         */
        fun newInstance(
            storyId: StoryId,
            source: ScreenName?,
            selectedDate: LocalDate,
            cycleDayType: Int,
            targetIntent: Intent?
        ) = NorsaVanFragment().apply {
            arguments = Bundle().apply {
                putString("story_id", storyId.toString())
                putSerializable("source", source)
                putString("selected_date", IsoDateUtils.formatLocalDate(selectedDate))
                putInt("cycle_day_type", cycleDayType)
                // When targetIntent is null, the key is left out entirely, and a later
                // getParcelable on it returns null.
                targetIntent?.let { putParcelable("target_intent", it) }
            }
        }

    }

}
