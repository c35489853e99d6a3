/*
 * Shows one cycle story item inside the base story screen, adding its own layout to the base view
 * and swapping child fragments as items arrive. newInstance stores the selected date as an ISO
 * string and the day type. onViewCreated parses them and hands them to the presenter, which
 * answers through the CycleStoryView callbacks. Injection runs first in onAttach, so
 * presenterProvider is set before the presenter delegate asks it for an instance. A child fragment
 * result under "cycle_story_state_request" closes the story.
 */
package app.story.cycle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import app.binding.FrStoryCycleBinding
import com.gartavio.womancalendar.story.view.cycle.mvp.NorsaVanPresenter
import org.threeten.bp.LocalDate
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import story2.BaseStoryFragment
import story.view.cycle.CycleStoryView
import story.cycle.day.NorsaVanDayItemFragment
import story.cycle.phase.NorsaVanPhaseFragment
import app.analytics.events.AnalyticsScreen
import app.common.StoryId
import app.ui.utils.IsoDateUtils
import injection.FragmentInjector

class NorsaVanFragment : BaseStoryFragment<NorsaVanPresenter>(), CycleStoryView {

    @Inject
    lateinit var presenterProvider: Provider<NorsaVanPresenter>
    /**
     * The delegate pulls its instance from the injected Provider, so it must not be touched before
     * onAttach has injected.
     */
    private val presenter: NorsaVanPresenter by moxyPresenter {
        presenterProvider.get()
    }
    private lateinit var binding: FrStoryCycleBinding

    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The loading state stays until showStory or showError calls hideLoading.
        showLoading()
        // The base view must be a ViewGroup, because the story layout is added into it as a child.
        val parent = view as ViewGroup

        binding = DataBindingUtil.inflate(inflater, R.layout.fr_story_cycle, parent, false)
        // A height of 0 is match-constraint here, so the layout stretches from the header's top
        // edge to the parent's bottom.
        parent.addView(
            binding.root,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, 0
            ).apply {
                topToTop = baseBinding.storyHeader.id
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                verticalWeight = 0f
            }
        )

        // The newly added layout sits above the earlier children, so the overlay and then the
        // header are raised again, leaving the header on top.
        baseBinding.storyOverlay.bringToFront()
        baseBinding.storyHeader.bringToFront()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the presenter never receives a date. A missing date falls back to
        // today, and a missing day type falls back to 0.
        arguments?.let { args ->
            val selectedDate = args.getString("selected_date")?.let {
                IsoDateUtils.parseLocalDate(it)
            } ?: LocalDate.now()
            presenter.setSelectedDate(selectedDate, args.getInt("cycle_day_type", 0))
        }

        // The listener is bound to this fragment's lifecycle. Any result under this key closes the
        // story, and its bundle is ignored.
        childFragmentManager.setFragmentResultListener(
            "cycle_story_state_request", this
        ) { _, _ ->
            close()
        }
    }

    override fun getStoryPresenter(): NorsaVanPresenter {
        return presenter
    }

    companion object {
        /**
         * The keys written here must match the ones onViewCreated reads. story_id, source and
         * target_intent are not read in this class.
         */
        fun newInstance(
            storyId: StoryId,
            source: AnalyticsScreen?,
            selectedDate: LocalDate,
            cycleDayType: Int,
            targetIntent: Intent?
        ): NorsaVanFragment {
            return NorsaVanFragment().apply {
                arguments = Bundle().apply {
                    putString("story_id", storyId.toString())
                    putSerializable("source", source)
                    putString("selected_date", IsoDateUtils.formatLocalDate(selectedDate))
                    putInt("cycle_day_type", cycleDayType)
                    targetIntent?.let { putParcelable("target_intent", it) }
                }
            }
        }
    }

    override fun setCycleDayBackground(cycleDayType: Int) {
        // Does nothing while the fragment is detached and context is null.
        context?.let {
            baseBinding.ivBackground.setBackgroundColor(
                ContextCompat.getColor(it, DayInfoFormatter.getColorForCycleDayType(cycleDayType))
            )
        }
    }

    override fun showError() {
        hideLoading()
    }

    override fun showStory(norsaVanItem: StoryItem) {
        hideLoading()
        showStoryItem(norsaVanItem)
    }

    private fun showStoryItem(item: StoryItem) {
        // The when is exhaustive over the sealed StoryItem, so it needs no else.
        val fragment = when (item) {
            is StoryItem.DayOfCycle -> NorsaVanDayItemFragment.newInstance(item.story)
            is StoryItem.Phase -> NorsaVanPhaseFragment.newInstance(item.story)
        }
        // replace removes the previous item from the container, with a fade between them. commit
        // is asynchronous.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out
            )
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }
}
