/*
 * A FrameLayout that shows one cycle day as a tinted circle, two stacked images, a title, a day
 * line and a description that can end in an arrow icon. Callers set the listeners, then call bind
 * with a CycleDayInfo and an UpdateReason. bind stores the info and then does one of three things:
 * it rebinds at once, it runs a shrink-and-grow animation that rebinds partway through, or it only
 * hides the content and sets the animating flag. In the last case playEntrance must follow to
 * rebind, show the content again and clear the flag. Each tint animation starts from the color the
 * view currently holds in its imageTintList.
 */
package com.gartavio.womancalendar.torroNix.day

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.imageview.ShapeableImageView
import com.gartavio.womancalendar.R

import app.cycle3.CycleDay
import app.cycle3.CycleInfo
import cycle.decode.CycleDecodeCard
import cycle.decode.ui.CycleDecodeHelper

import app.cycle.CycleDayFormatter
import app.cycle.CycleDayInfo

import calendar.cycle.UpdateReason

import app.ui.utils.ColorAnimator
import app.ui.utils.animateFadeInterpolated
import app.ui.utils.dpToPxInt
import app.ui.utils.ThemeAttrs.getColorAttr
import app.ui.utils.performVirtualKeyHaptic

import ui.binding.CycleDayBinding

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import org.threeten.bp.LocalDate

class CycleDayView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    private val binding: CycleDayBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_cycle_day,
        this,
        true
    )

    /**
     * Set by bind when it hides everything for a reason other than OTHER, and cleared only by the
     * end action in playEntrance. While it is set, bind still stores the info and recolors the
     * arrow, but skips all binding and animation.
     */
    private val animating = AtomicBoolean()
    private val arrowIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_span_text_16)
    /**
     * The window background color acts as the "no tint yet" marker. bind compares the circle's
     * current tint with it to decide whether this is the first bind, which needs no animation.
     */
    private val defaultTint = getColorAttr(context, android.R.attr.windowBackground)

    /**
     * Starts with a null cycle day, so showContent does nothing until bind supplies a real day.
     */
    private var cycleDayInfo = CycleDayInfo(
        date = LocalDate.now(),
        cycleDay = null,
        lastCycle = null,
        cycleDecodeCard = null
    )

    private var onCycleDayClicked: () -> Unit = {}

    private var onCycleChangeRequested: (Boolean) -> Unit = {}

    init {
        // Both ends of the animation are the default tint, so the circle and the image begin at
        // the same color that prevBackgroundTint and prevImageTint fall back to.
        binding.animCircle.animateTint(defaultTint, defaultTint)
        binding.ivCycleDay.animateTint(defaultTint, defaultTint)
    }

    private fun showContent() {
        // With no cycle day the images stay hidden, as animateOut left them.
        if (cycleDayInfo.cycleDay == null) return

        binding.ivCycleDay.animateScaleUp(alpha = 1f, durationOut = ANIM_DURATION_MIDDLE_OUT)
        binding.ivCycleDayHighlights.animateScaleUp(alpha = 1f, durationOut = ANIM_DURATION_MIDDLE_OUT)
    }

    /**
     * Binds the current cycle day info to the views, tints the circle and sets up the click handling
     */
    private fun bindCycleDay() {
        // Animates from whatever color the circle shows now, so a rebind in the middle of an
        // animation continues from that color instead of jumping.
        binding.animCircle.animateTint(prevBackgroundTint, CycleDayFormatter.getExpColor(context, cycleDayInfo.cycleDay))

        bindTitle(cycleDayInfo.cycleDay)
        bindDescription(cycleDayInfo.cycleDay, cycleDayInfo.lastCycle, cycleDayInfo.cycleDecodeCard)
        bindDayText(cycleDayInfo.cycleDay)
        bindImages(cycleDayInfo.cycleDay, cycleDayInfo.cycleDecodeCard)

        // Only today's day can be clicked. The listener is replaced on every bind, but it only
        // fires while the view is enabled and clickable.
        val isToday = CycleDayFormatter.isToday(cycleDayInfo.cycleDay)
        isEnabled = isToday
        isClickable = isToday
        isFocusable = isToday
        setOnClickListener { view: View ->
            view.performVirtualKeyHaptic()
            onCycleDayClicked()
        }
    }

    private fun bindDayText(cycleDay: CycleDay?) {
        val dayNumber: String? = CycleDayFormatter.getDayNumberText(context, cycleDay)
        val dayLabel = context.getString(CycleDayFormatter.getDayLabelRes(cycleDay))
        // For example, label "Day" and number "5" give "Day 5". When the number is null the view
        // is hidden on the next lines.
        val day = java.lang.String.format(Locale.getDefault(), "%s %s", dayLabel, dayNumber)
        binding.tvDay.setTextAppearance(context, R.style.WomanCalendar_Text_Medium24)
        binding.tvDay.text = day // Display day as (<dayLabel> <dayNumber>)
        binding.tvDay.visibility = if (dayNumber == null) View.GONE else View.VISIBLE // Hidden when there is no day number
    }

    private fun bindImages(cycleDay: CycleDay?, cycleDecodeCard: CycleDecodeCard?) {
        val tint = CycleDayFormatter.getCalendarColor(context, cycleDay)
        binding.ivCycleDay.animateTint(prevImageTint, tint)

        // The pair holds the main image first and the highlights image second. Both fade in or out
        // with no delay, depending on whether a pair exists.
        val resId = CycleDecodeHelper.getCycleDayDrawables(cycleDay, cycleDecodeCard)
        binding.ivCycleDay.animateFadeInterpolated(resId != null, 0L)
        binding.ivCycleDayHighlights.animateFadeInterpolated(resId != null, 0L)
        if (resId != null) {
            binding.ivCycleDayHighlights.setImageResource(resId.second)
            binding.ivCycleDay.setImageResource(resId.first)
        }
        // With no pair, the drawables are cleared so a previous day's images do not remain behind
        // the faded views.
        if (resId == null) {
            binding.ivCycleDayHighlights.setImageDrawable(null)
            binding.ivCycleDay.setImageDrawable(null)
        }
    }

    private fun bindDescription(cycleDay: CycleDay?, lastCycle: CycleInfo?, cycleDecodeCard: CycleDecodeCard?) {
        val description = CycleDayFormatter.createDayText(context, cycleDay, lastCycle, cycleDecodeCard)
        val isToday: Boolean = CycleDayFormatter.isToday(cycleDay)
        binding.tvDescription.apply {
            setTextAppearance(context, R.style.WomanCalendar_Text_Medium14)
            setTextColor(CycleDayFormatter.getTodayTextColor(context, cycleDay))
            // The arrow is added only for today. Its color filter was already set in bind from the
            // same today text color.
            text = description.appendIcon(if (isToday) arrowIcon else null)
            setAnimated(true)

            // Keeps the description from handling input, so taps on it reach this view's click
            // listener.
            isClickable = false
            isFocusable = false
            isEnabled = false
        }
    }

    /**
     * Shows the title only when there is no day number and sets its text resource
     *
     * @param cycleDay cycleDay that was set to UI
     */
    private fun bindTitle(cycleDay: CycleDay?) {
        val calendarText: String? = CycleDayFormatter.getDayNumberText(context, cycleDay)
        // The title is shown exactly when tvDay is hidden, because both checks use the same
        // getDayNumberText result.
        binding.tvTitle.visibility = if (calendarText == null) View.VISIBLE else View.GONE
        // Set title text resource
        binding.tvTitle.setText(CycleDayFormatter.getDayLabelRes(cycleDay))
    }

    /**
     * The circle's current tint color, or defaultTint if no tint list has been set. This value is
     * the start color for the next circle tint animation and the first-bind check in bind.
     */
    private val prevBackgroundTint: Int get() = binding.animCircle.imageTintList?.defaultColor ?: defaultTint

    private val prevImageTint: Int get() = binding.ivCycleDay.imageTintList?.defaultColor ?: defaultTint

    /**
     * Moves the tint from one color to another over ANIM_DURATION_SHORT (50 ms) by writing each
     * animated value into imageTintList.
     */
    private fun ShapeableImageView.animateTint(@ColorInt from: Int, @ColorInt to: Int) {
        ColorAnimator.animateColor(
            from,
            to,
            ANIM_DURATION_SHORT
        ) {
            imageTintList = ColorStateList.valueOf(it.animatedValue as Int)
        }
    }

    /**
     * Returns a copy of this text with [icon] appended at the end, if it is given
     *
     * @param icon Drawable to append
     * @return copy of the text with the appended drawable
     */
    private fun Spannable.appendIcon(icon: Drawable?): Spannable = SpannableStringBuilder(this).apply {
        // 20 dp fallback size, used only when the drawable reports no positive intrinsic size.
        val iconSize = MAX_SPAN.dpToPxInt()
        icon?.apply {
            // Gives the drawable this view's layout direction, so a drawable that mirrors itself
            // follows RTL layouts.
            DrawableCompat.setLayoutDirection(icon, this@CycleDayView.layoutDirection)
            if ((intrinsicWidth > 0) && (intrinsicHeight > 0)) {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            } else {
                setBounds(
                    0,
                    0,
                    iconSize,
                    iconSize
                )
            }
            // Inside icon?.apply, `this` is the drawable, while append and setSpan go to the
            // builder. The span covers only the added space. For example, "Today" has length 5, so
            // the space sits at index 5 and the span is 5..6.
            val start: Int = this@appendIcon.length
            append(" ")

            // place image to end
            setSpan(ImageSpan(this, ImageSpan.ALIGN_BOTTOM), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Despite the name, this shrinks the view to 75% around its bottom center while moving alpha
     * to the given value. The pivot uses the current size, so an unmeasured view pivots at 0,0.
     */
    private fun View.animateIn(
        startDelay: Long = 0,
        alpha: Float = 1f,
        durationOut: Long,
        onEndAction: () -> Unit = {},
    ) {
        pivotY = height.toFloat()
        pivotX = width / 2f
        animate()
            .scaleY(0.75f)
            .scaleX(0.75f)
            .alpha(alpha)
            .setStartDelay(startDelay)
            .setDuration(durationOut)
            .withEndAction { onEndAction.invoke() }
            .start()
    }

    /**
     * Both images shrink and fade to zero with the same delay and duration. Only the highlights
     * animation runs the end action, which therefore fires once.
     */
    private fun animateOut(onEndAction: () -> Unit = {}) {
        binding.ivCycleDay.animateIn(startDelay = 0, alpha = 0f, durationOut = ANIM_DURATION_MIDDLE_OUT)
        binding.ivCycleDayHighlights.animateIn(startDelay = 0, alpha = 0f, durationOut = ANIM_DURATION_MIDDLE_OUT) {
            onEndAction()
        }
    }

    /**
     * Returns the scale to 1 after a default 34 ms delay. The pivot stays wherever animateIn put
     * it.
     */
    private fun View.animateScaleUp(
        startDelay: Long = ANIM_DELAY_IN_OUT,
        alpha: Float = 1f,
        durationOut: Long,
        onEndAction: () -> Unit = {},
    ) {
        animate()
            .scaleY(1f)
            .scaleX(1f)
            .alpha(alpha)
            .setStartDelay(startDelay)
            .setDuration(durationOut)
            .withEndAction { onEndAction.invoke() }
            .start()
    }

    /**
     * Set the callbacks of the view
     *
     * @param onCycleDayClicked called when the cycle day is clicked
     * @param onCycleChangeRequested callback for cycle change requests
     */
    fun setListeners(
        onCycleDayClicked: () -> Unit,
        onCycleChangeRequested: (Boolean) -> Unit,
    ) {
        this.onCycleDayClicked = onCycleDayClicked
        this.onCycleChangeRequested = onCycleChangeRequested
    }

    /**
     * Binds the current cycle day and scales the content back up
     */
    fun playEntrance() {
        // Rebinds with the info stored by the last bind, then grows the images, circle and content
        // back after bind's hide sequence. The content's end action clears the animating flag,
        // which lets bind react again.
        bindCycleDay()
        showContent()

        binding.animCircle.animateScaleUp(alpha = 1f, durationOut = ANIM_DURATION_MIDDLE_OUT)

        binding.clCycleDayContent.animateScaleUp(alpha = 1f, durationOut = ANIM_DURATION_MIDDLE_OUT) {
            animating.set(false)
        }
    }

    fun bind(cycleDayInfo: CycleDayInfo, updateReason: UpdateReason) {
        this.cycleDayInfo = cycleDayInfo

        // Read before the animating check. The result is true before the first real bind, and also
        // whenever a day's expected circle color equals the window background.
        val noTintSet: Boolean = prevBackgroundTint == defaultTint
        // The arrow drawable is shared across binds, so its filter is updated even when bind
        // returns early, and the next description bind picks it up.
        arrowIcon?.colorFilter = PorterDuffColorFilter(
            CycleDayFormatter.getTodayTextColor(context, cycleDayInfo.cycleDay),
            PorterDuff.Mode.SRC_IN
        )

        // Prevent animation if another animation is in progress
        if (animating.get()) {
            return
        }

        // No tint was applied yet, bind without animation
        if (noTintSet) {
            bindCycleDay()
            return
        }

        // Hide the content, rebind it and show it again
        if (updateReason == UpdateReason.OTHER) {
            // In this path the flag is never set. The images shrink and fade out and then grow
            // back through showContent. The circle shrinks at full alpha, and its end action
            // rebinds the new day and grows it back.
            animateOut {
                showContent()
            }

            binding.animCircle.animateIn(
                alpha = 1f,
                startDelay = 0,
                durationOut = ANIM_DURATION_MIDDLE_OUT,
            ) {
                bindCycleDay()
                binding.animCircle.animateScaleUp(durationOut = ANIM_DURATION_MIDDLE_OUT)
            }

            return
        }

        // Hides images at once and the circle and content after 100 ms, but rebinds nothing. From
        // here only playEntrance shows the new day and clears the flag.
        animating.set(true)

        // Hide images
        animateOut()

        // Hide center circle
        binding.animCircle.animateIn(ANIM_DELAY_OUT_IN, 0f, ANIM_DURATION_MIDDLE_OUT)

        // Hide day content
        binding.clCycleDayContent.animateIn(ANIM_DELAY_OUT_IN, 0f, ANIM_DURATION_MIDDLE_OUT)
    }

    /**
     * Durations and delays are in milliseconds. MAX_SPAN is the fallback icon size in dp.
     */
    companion object {
        private const val ANIM_DURATION_SHORT = 50L
        private const val ANIM_DURATION_MIDDLE_OUT = 233L
        private const val ANIM_DELAY_IN_OUT = 34L
        private const val ANIM_DELAY_OUT_IN = 100L
        private const val MAX_SPAN = 20
    }
}
