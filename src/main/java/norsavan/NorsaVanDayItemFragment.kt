/*
 * Fragment that shows one cycle day of a story. newInstance stores the entity in the arguments
 * under "param_story", and onViewCreated reads it back and hands it to the presenter. The
 * presenter then drives the screen through the CalendarDayView callbacks, showDayOfCycle or
 * showEmptyView. Injection in onAttach must run before the presenter delegate is first read,
 * because the delegate reads the lateinit presenterProvider.
 */
package norsavan

import app.analytics.events.AnalyticsSource
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import app.ui.daynotes.CycleDayView as CalendarDayView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.calendar.edit.ui.CalendarEditActivity
import com.gartavio.womancalendar.story.view.cycle.items.day.mvp.NorsaVanDayItemPresenter
import app.content.NorsaVanEntity
import app.cycle3.CycleDay
import ui.binding.FragmentStoryCycleDayItemBinding
import app.date.DateFormatter
import app.calendar.dayinfo.DayInfoFormatter
import injection.Injector
import javax.inject.Provider
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import app.ordinal.format.OrdinalFormatter
import org.threeten.bp.LocalDate
import app.util.InsetsUtils

class NorsaVanDayItemFragment : MvpAppCompatFragment(), CalendarDayView {

    @Inject
    lateinit var ordinalsFormatter: OrdinalFormatter

    @Inject
    lateinit var presenterProvider: Provider<NorsaVanDayItemPresenter>

    /**
     * Moxy creates the presenter through the injected provider on first access and keeps it across
     * configuration changes.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: FragmentStoryCycleDayItemBinding

    companion object {
        fun newInstance(norsaVan: NorsaVanEntity): NorsaVanDayItemFragment {
            val fragment = NorsaVanDayItemFragment()
            val bundle = Bundle()
            // The key must match the one read in onViewCreated, and the entity travels as a
            // Serializable.
            bundle.putSerializable("param_story", norsaVan)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets the lateinit fields before any later lifecycle step
        // touches the presenter.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_story_cycle_day_item,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // API 33 added the typed getSerializable; older versions use the untyped call, and the
            // nullable cast turns a missing entry into null instead of a cast failure.
            val norsaVan =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments.getSerializable("param_story", NorsaVanEntity::class.java) else arguments.getSerializable("param_story") as NorsaVanEntity?
            if (norsaVan != null) {
                presenter.setStory(norsaVan)
                binding.btnMarkPeriod.setOnClickListener { presenter.refreshView() }
                return
            }
        }
        // Reached only when the arguments or the entity are absent, so a fragment built without
        // newInstance fails here.
        throw RuntimeException("Cannot find cycle story")
    }

    override fun showDayOfCycle(cycleDay: CycleDay, selectedDate: LocalDate) {
        val context = requireContext()
        // The first string is the title and the second the description; an empty title hides the
        // title view but the description is still set.
        val dayInfo: Pair<String, String> = DayInfoFormatter.getDayInfo(context, cycleDay)
        binding.tvDayInfoTitle.visibility =
            if (dayInfo.first.isEmpty()) View.GONE else View.VISIBLE
        binding.tvDayInfoTitle.text = dayInfo.first
        binding.tvDayInfoDescription.text = dayInfo.second
        binding.cycleDayView.setCycleInfo(
            cycleDay.cycleInfo,
            cycleDay.dayOfCycle + 1
        )
        // When dayType is 4, the chance text is null and the mark button is shown; for any other
        // type, the chance text is filled and the button is hidden.
        val hasPeriod = cycleDay.dayType == 4
        val chanceText = if (hasPeriod) null else getString(DayInfoFormatter.getPregnancyChanceTextRes(cycleDay.pregnancyChance))

        //show chance text
        binding.tvPregnancyChance.text = chanceText

        //value
        binding.tvDate.text = buildDateLabel(requireContext(), selectedDate)

        //title
        binding.tvCycleDayHeader.text = getString(
            R.string.day_info_header_cycle_day,
            ordinalsFormatter.format(cycleDay.dayOfCycle + 1)
        )

        //adjust margin for chance text
        if (!hasPeriod) {
            InsetsUtils.applyInsetsAsMargin(
                binding.tvPregnancyChance,
                false,
                false,
                false,
                true
            )
        }

        //show button for mark day as period
        binding.btnMarkPeriod.visibility =
            if (hasPeriod) View.VISIBLE else View.GONE
    }

    override fun showEmptyView() {
        // A detached fragment has no context, so nothing is launched and no result is sent.
        val context = context ?: return

        val intent = CalendarEditActivity.createIntent(context, AnalyticsSource.CYCLE_STORY)
        startActivity(intent)

        // An empty bundle under this key signals a parent listening for the result.
        setFragmentResult("cycle_story_state_request", Bundle())
    }

    private fun buildDateLabel(context: Context, date: LocalDate): String {
        // now() uses the device's default time zone, so the yesterday, today and tomorrow checks
        // follow local time.
        val today: LocalDate = LocalDate.now()
        val yesterday = today.minusDays(1)
        val tomorrow = today.plusDays(1)

        val builder = SpannableStringBuilder()
        // If today is the 10th, a date of the 9th gives the yesterday string, ", ", the formatted
        // date and ":". A date two or more days away gives only the formatted date and ":".
        if (date.isEqual(yesterday)) {
            builder.append(getString(R.string.day_info_yesterday))
            builder.append(", ")
        } else if (date.isEqual(today)) {
            builder.append(getString(R.string.day_info_today))
            builder.append(", ")
        } else if (date.isEqual(tomorrow)) {
            builder.append(getString(R.string.day_info_tomorrow))
            builder.append(", ")
        }
        val dateText = DateFormatter.formatDateOptionalYear(context, date, false)
        builder.append(dateText)
        builder.append(":")
        // Converting to String drops any spans, so only the plain text reaches the view.
        return builder.toString()
    }
}
