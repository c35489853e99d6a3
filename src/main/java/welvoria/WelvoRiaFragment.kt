/*
 * Shows a productivity-calendar story page: a title with the month highlighted, and a rounded
 * calendar image rendered in Compose inside the base story layout. newInstance stores the story
 * id, source, selected date as an ISO string and an optional target intent. onViewCreated parses
 * the date, falls back to today, and hands it to the presenter. The CalendarView callbacks
 * showCalendar, showLoadError and finishFlow then update the screen. onAttach must inject before
 * the presenter is first used, and onCreateView must run before showCalendar because it sets the
 * binding that showCalendar writes to.
 */
package welvoria

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.productivity.ProductivityCalendar
import app.analytics.events.AnalyticsScreen
import theme.AppTheme as ThemedContent
import app.ui.utils.IsoDateUtils
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.lannoZo.ui.LannoZoActivity
import com.gartavio.womancalendar.story.view.lannoZo.mvp.WelvoRiaPresenter
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import onboarding7.AppTheme
import org.threeten.bp.LocalDate
import lannozo.StoryCalendarImage
import app.common.StoryId
import story2.BaseStoryFragment
import mvpview.CalendarView
import bindings.FrStoryProductivityCalendarBinding
import app.date.DateFormatter
import injection.FragmentInjector
import javax.inject.Provider

class WelvoRiaFragment : BaseStoryFragment<WelvoRiaPresenter>(), CalendarView {

    companion object {
        fun newInstance(
                storyId: StoryId,
                source: AnalyticsScreen?,
                selectedDate: LocalDate,
                targetIntent: Intent?
        ): WelvoRiaFragment {
            val fragment = WelvoRiaFragment()
            val args = Bundle()
            // The story id is stored in its string form and the date as an ISO string, so both are
            // plain Bundle values; the intent is stored only when it is non-null.
            args.putString("story_id", storyId.toString())
            args.putSerializable("source", source)
            args.putString("selected_date", IsoDateUtils.formatLocalDate(selectedDate))
            if (targetIntent != null) {
                args.putParcelable("target_intent", targetIntent)
            }
            fragment.arguments = args

            return fragment
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<WelvoRiaPresenter>

    @Inject
    lateinit var theme: AppTheme

    private lateinit var binding: FrStoryProductivityCalendarBinding

    /**
     * moxyPresenter creates the presenter lazily from the provider, so presenterProvider must
     * already be injected when the presenter is first accessed.
     */
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun getStoryPresenter(): WelvoRiaPresenter {
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = arguments
        if (arguments != null) {
            val selectedDateStr = arguments.getString("selected_date")
            // A missing date string falls back to LocalDate.now(); when arguments are null, no
            // date is set at all.
            val selectedDate = selectedDateStr?.let { IsoDateUtils.parseLocalDate(it) } ?: LocalDate.now()
            presenter.setSelectedDate(selectedDate)
        }
    }

    /**
     * Finds the first occurrence of the month text in the formatted title and colours only that
     * range. For example, a 5-character month found at index 10 gets a span from 10 up to 15. If
     * the formatted title does not contain the month, the plain title is returned.
     */
    private fun buildTitle(month: String): CharSequence {
        val title = getString(R.string.productivity_calendar_story_title, month)
        val monthStartIndex = title.indexOf(month)
        if (monthStartIndex < 0) {
            return title
        }

        // The injected theme's dark flag picks between two month colours for the highlighted
        // range.
        val monthColorId = if (theme.isDark) {
            R.color.calendar_mens_new_dark
        } else {
            R.color.calendar_mens_new_light
        }

        val monthColor = ContextCompat.getColor(requireContext(), monthColorId)
        return SpannableString(title).apply {
            setSpan(ForegroundColorSpan(monthColor), monthStartIndex, monthStartIndex + month.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    @Composable
    private fun renderStory(calendar: ProductivityCalendar) {
        // The image is wrapped in the app's Compose theme using the same dark flag as the title
        // colouring.
        ThemedContent(darkTheme = theme.isDark) {
            renderStoryHeader(calendar)
        }
    }

    @Composable
    private fun renderStoryHeader(calendar: ProductivityCalendar) {
        StoryCalendarImage(
            modifier = Modifier
                .clip(RoundedCornerShape(24.dp)),
            calendar = calendar
        )
    }

    override fun finishFlow() {
        // The next activity is started before the current one finishes, so the host activity
        // leaves the back stack once the new one is launched.
        startActivity(LannoZoActivity.buildIntent(requireContext()))
        requireActivity().finish()
    }

    override fun showLoadError() {
        // On a load error, only the loading state is hidden; no error message is shown here.
        hideLoading()
    }

    override fun showCalendar(calendar: ProductivityCalendar) {
        // The same month text is used both to build the title and to locate the range to highlight
        // in it.
        val month = DateFormatter.formatMonth(calendar.month, false)

        binding.tvTitle.text = buildTitle(month)
        // Each call replaces the Compose content, so a newly delivered calendar redraws the image.
        binding.composeView.setContent {
            renderStory(calendar)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenterProvider and theme are set before the
        // base class handles attach.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class builds the story frame. Its root is cast to ViewGroup so this layout can
        // be added to it, and the cast throws if the root is not one.
        val contentView = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup

        // attachToRoot is false, so the view can be added below with its own ConstraintLayout
        // params.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_story_productivity_calendar, contentView, false)
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.actionButton.setOnClickListener { onCloseClicked(it) }

        // place the calendar content below the story header, stretched to the bottom
        val calendarParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0)
        // Height 0 with the top tied to the header and the bottom to the parent (id 0 is the
        // parent constant) makes the view fill the space below the header; a verticalBias of 0
        // keeps it at the top.
        calendarParams.topToBottom = baseBinding.storyHeader.id
        calendarParams.bottomToBottom = 0
        calendarParams.verticalBias = 0f

        contentView.addView(binding.root, calendarParams)

        // The overlay and then the header are raised above the newly added view, so the header
        // ends up topmost and is not covered by the calendar.
        baseBinding.storyOverlay.bringToFront()
        baseBinding.storyHeader.bringToFront()

        // set dedicated story background for this fragment
        baseBinding.rootContainer.setBackgroundColor(0xFF6E5FE0.toInt())
        return contentView
    }


    private fun onCloseClicked(view: View) {
        // The clicked view is ignored; the action button only forwards to the presenter's details
        // handler.
        presenter.onDetailsClicked()
    }
}
