/*
 * Shows a single cycle day from a story passed in the fragment arguments. onAttach injects
 * dependencies, onViewCreated reads the serialized story and gives it to the Moxy presenter, and
 * the presenter then calls showDayOfCycle or showEmptyView. showDayOfCycle fills the title,
 * description, cycle view, chance label, date label and header. For one day type it hides the
 * chance label and shows a mark-period button, whose click asks the presenter to refresh.
 * newInstance must be used so that the argument key matches.
 */
package story.cycle.day

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import app.ordinal.OrdinalFormatter
import app.story.cycle.DayInfoFormatter
import app.ui.WindowInsetsHelper
import app.ui.daynotes.CycleDayView as CycleDayView2
import app.cycle3.CycleDay
import app.analytics.events.AnalyticsSource as CycleScreen
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.calendar.edit.ui.CalendarEditActivity
import com.gartavio.womancalendar.story.view.cycle.items.day.mvp.NorsaVanDayItemPresenter
import app.date.DateFormatter
import app.content.NorsaVanEntity as NorsaVan
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import org.threeten.bp.LocalDate
import ui.binding.FragmentStoryCycleDayItemBinding
import injection.FragmentInjector

class NorsaVanDayItemFragment : MvpAppCompatFragment(), CycleDayView2 {

    @Inject
    lateinit var presenterProvider: Provider<NorsaVanDayItemPresenter>

    @Inject
    lateinit var ordinalsFormatter: OrdinalFormatter

    /**
     * Moxy creates the presenter from presenterProvider, so injection in onAttach must run before
     * this delegate is first read.
     */
    private val presenter: NorsaVanDayItemPresenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: FragmentStoryCycleDayItemBinding

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so both lateinit fields are set before any later lifecycle
        // step can read them.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_story_cycle_day_item, container, false)
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 and later use the typed getSerializable, and older versions use the deprecated
        // untyped call with a cast, which is why the method suppresses deprecation.
        val norsaVan = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("param_story", NorsaVan::class.java)
        } else {
            arguments?.getSerializable("param_story") as NorsaVan?
        }) ?: throw RuntimeException("Cannot find cycle story")
        presenter.setStory(norsaVan)

        binding.btnMarkPeriod.setOnClickListener { this.onMarkPeriodClick(it) }
    }

    override fun showEmptyView() {
        val context = context ?: return
        startActivity(CalendarEditActivity.createIntent(context, CycleScreen.CYCLE_STORY))
        // Opens the calendar editor and posts an empty Bundle under this result key so that a
        // parent listening for it can react.
        setFragmentResult("cycle_story_state_request", Bundle())
    }

    override fun showDayOfCycle(cycleDay: CycleDay, selectedDate: LocalDate) {
        val infoPair = DayInfoFormatter.getDayInfo(requireContext(), cycleDay)

        binding.tvDayInfoTitle.apply {
            isVisible = infoPair.first.isNotEmpty()
            text = infoPair.first
        }

        binding.tvDayInfoDescription.text = infoPair.second
        // dayOfCycle is zero-based here: a value of 0 is passed and shown as day 1, and the header
        // below shifts it the same way.
        binding.cycleDayView.setCycleInfo(cycleDay.cycleInfo, cycleDay.dayOfCycle + 1)

        // When dayType is 4 the chance label is set to null, no insets are applied, and
        // btnMarkPeriod is shown; any other type shows the chance label and hides the button.
        val isPregnancy = cycleDay.dayType == 4

        val chanceLabel = if (isPregnancy) null else getString(
            DayInfoFormatter.getPregnancyChanceLabel(
                cycleDay.pregnancyChance
            )
        )

        binding.tvPregnancyChance.text = chanceLabel
        binding.tvDate.text = buildDayLabel(requireContext(), selectedDate)
        binding.tvCycleDayHeader.text = getString(
            R.string.day_info_header_cycle_day, ordinalsFormatter.format(cycleDay.dayOfCycle + 1)
        )

        if (!isPregnancy) {
            WindowInsetsHelper.applyInsetsAsMargin(binding.tvPregnancyChance, false, false, false, true)
        }
        binding.btnMarkPeriod.isVisible = isPregnancy
    }

    private fun onMarkPeriodClick(view: View) {
        presenter.refreshView()
    }

    /**
     * Builds a label such as the yesterday string, then ", ", then the formatted date and ":" when
     * date is today minus 1. Dates outside yesterday to tomorrow get only the date and ":".
     * "Today" is taken from LocalDate.now() on each call.
     */
    private fun buildDayLabel(context: Context, date: LocalDate): String {
        val today = LocalDate.now()
        val yesterday = today.minusDays(1)
        val tomorrow = today.plusDays(1)

        val builder = SpannableStringBuilder()
        if (date.isEqual(yesterday)) {
            builder.append(getString(R.string.day_info_yesterday))
                .append(", ")
        } else if (date.isEqual(today)) {
            builder.append(getString(R.string.day_info_today))
                .append(", ")
        } else if (date.isEqual(tomorrow)) {
            builder.append(getString(R.string.day_info_tomorrow))
                .append(", ")
        }

        val formattedDate = DateFormatter.formatDateOptionalYear(context, date, false)
        builder.append(formattedDate).append(":")
        return builder.toString()
    }

    companion object {
        /**
         * Stores the story under "param_story", the same key that onViewCreated reads.
         */
        fun newInstance(norsaVan: NorsaVan): NorsaVanDayItemFragment {
            val fragment = NorsaVanDayItemFragment()
            val args = Bundle()
            args.putSerializable("param_story", norsaVan)
            fragment.arguments = args
            return fragment
        }
    }
}
