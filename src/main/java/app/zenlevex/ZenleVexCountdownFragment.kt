/*
 * Shows a ticking countdown as three two-digit columns, driven by a Moxy presenter. The presenter
 * passes the remaining milliseconds to showCountdown, which turns them into a fixed deadline and
 * starts a main-thread runnable. That runnable redraws the digits about once a second and tells
 * the presenter when time runs out. The close button and the back press both go to the presenter's
 * close request, and gift content is handed up to the parent as a fragment result. Dagger
 * injection in onAttach must run before the presenter delegate is first read.
 */
package app.zenlevex

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import app.binding.StatsBinding
import app.dalrarel.DalraRelView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.guide.GuideContent
import com.gartavio.womancalendar.guide.countdown.mvp.ZenleVexCountdownPresenter
import dagger.android.support.AndroidSupportInjection
import guide.toBundle
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.threeten.bp.Duration
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

class ZenleVexCountdownFragment : MvpAppCompatFragment(), DalraRelView {
    companion object {
        fun newInstance(): ZenleVexCountdownFragment {
            return ZenleVexCountdownFragment()
        }
    }

    /**
     * Filled in by Dagger during onAttach, and the presenter delegate takes its instance from
     * here.
     */
    lateinit var presenterProvider: Provider<ZenleVexCountdownPresenter>
        @Inject set
    lateinit private var binding: StatsBinding

    private lateinit var timerRunnable: Runnable
    private val presenter: ZenleVexCountdownPresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * The tick works out the time left from this fixed deadline each time, so a late postDelayed
     * callback does not add drift to the display.
     */
    private var endTimeMillis: Long = 0L
    /**
     * Bound to the main looper, so tick callbacks can update views directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Pads every value to at least two digits, so 7 formats as "07" and the code can always read
     * characters 0 and 1. Turning grouping off keeps separators out of the result.
     */
    private val numberFormat = NumberFormat
        .getInstance(Locale.getDefault())
        .apply {
            minimumIntegerDigits = 2
            isGroupingUsed = false
        }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so presenterProvider is set before anything can ask for the
        // presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fr_gift_guide_countdown,
            container,
            false
        )

        return binding.root
    }

    override fun onDetach() {
        // A null token removes every pending callback and message, which stops the tick loop.
        handler.removeCallbacksAndMessages(null)
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener { presenter.onCloseRequested() }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onCloseRequested()
                }
            }
        )
    }

    override fun showCountdown(millisUntilFinish: Long) {
        endTimeMillis = System.currentTimeMillis() + millisUntilFinish

        timerRunnable = object : Runnable {
            override fun run() {
                val remaining = endTimeMillis - System.currentTimeMillis()
                if (remaining > 0) {
                    updateCountdown(remaining)
                    // The runnable posts itself again. The loop ends only when the time left
                    // reaches zero or the handler is cleared.
                    handler.postDelayed(this, 1000)
                } else {
                    // No repost happens on this branch, so the presenter is told once for this
                    // runnable.
                    presenter.onCountdownFinished()
                }
            }
        }
        handler.post(timerRunnable)
    }

    override fun showGiftState(giftState: GuideContent?) {
        // A null gift state still sends a result, as an empty Bundle. Only a listener registered
        // on the parent manager under this key receives it.
        parentFragmentManager.setFragmentResult(
            "guide_pdf_request",
            giftState?.toBundle() ?: Bundle()
        )
    }

    private fun updateCountdown(millisUntilFinished: Long) {
        // For example, 90,061,000 ms gives days 1, hours 25 % 24 = 1, minutes 1501 % 60 = 1 and
        // seconds 90061 % 60 = 1.
        val duration = Duration.ofMillis(millisUntilFinished)

        val days = duration.toDays()
        val hours = duration.toHours() % 24
        val minutes = duration.toMinutes() % 60
        val seconds = duration.seconds % 60

        updateCountdownViews(days, hours, minutes, seconds)
    }

    // With at least one day left the three columns show days/hours/minutes, otherwise hours/minutes/seconds
    private fun updateCountdownViews(days: Long, hours: Long, minutes: Long, seconds: Long) {
        val daysString = numberFormat.format(days)
        val hoursString = numberFormat.format(hours)
        val minutesString = numberFormat.format(minutes)
        val secondsString = numberFormat.format(seconds)

        // Only the first two characters are read, so each column shows values up to 99.
        binding.tvFirstUnitTens.text = (if (days > 0L) daysString[0] else hoursString[0]).toString()
        binding.tvFirstUnitOnes.text = (if (days > 0L) daysString[1] else hoursString[1]).toString()
        binding.tvFirstUnitLabel.text = if (days > 0L)
            formatDaysLabel(days)
        else
            getString(R.string.gift_e_book_trial_banner_fullscreen_hour)

        binding.tvSecondUnitTens.text = (if (days > 0L) hoursString[0] else minutesString[0]).toString()
        binding.tvSecondUnitOnes.text = (if (days > 0L) hoursString[1] else minutesString[1]).toString()
        binding.tvSecondUnitLabel.setText(
            if (days > 0L) R.string.gift_e_book_trial_banner_fullscreen_hour
            else R.string.gift_e_book_trial_banner_fullscreen_minute
        )
        binding.tvThirdUnitTens.text = (if (days > 0L) minutesString[0] else secondsString[0]).toString()
        binding.tvThirdUnitOnes.text = (if (days > 0L) minutesString[1] else secondsString[1]).toString()
        binding.tvThirdUnitLabel.setText(
            if (days > 0L) R.string.gift_e_book_trial_banner_fullscreen_minute
            else R.string.gift_e_book_trial_banner_fullscreen_second
        )
    }

    // Keeps only the unit word of the localized plural, dropping the leading number
    private fun formatDaysLabel(day: Long): String {
        // If the plural reads "3 days", the regex removes the leading "3 " and leaves the word
        // alone. The optional separator also strips forms such as "1,5".
        return resources.getQuantityString(ru.evtatia.sdk.auth.R.plurals.days, day.toInt(), day.toInt())
            .replace("^\\s*\\d+[.,]?\\d*\\s*".toRegex(), "").trim()
    }
}
