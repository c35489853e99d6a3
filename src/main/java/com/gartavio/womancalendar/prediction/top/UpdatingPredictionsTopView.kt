/*
 * A FrameLayout banner that slides down with an "updating predictions" title and a progress
 * indicator, then plays a check animation, switches to the "updated" title and slides back up.
 * startUpdating starts the run through startProgress, and the end action of the indicator fade-out
 * calls playCheckAnimation. That method's listener slides the view away, calls the caller's
 * callback and clears the running flag. The running flag blocks a second run from starting while
 * one is in progress.
 */
package com.gartavio.womancalendar.prediction.top

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import ui.binding.ViewUpdatingPredictionsTopBinding
import app.ui.utils.animateFadeInterpolated
import app.ui.helpers.dpToPx
import app.ui.utils.fadeBoolean
import com.gartavio.womancalendar.R
import java.util.concurrent.atomic.AtomicBoolean

class UpdatingPredictionsTopView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    /**
     * Set true by startUpdating and cleared when the check animation ends or is cancelled.
     */
    private val running = AtomicBoolean()
    /**
     * A tension of 1.5 makes each slide pull back first and then overshoot its target before it
     * settles.
     */
    private val interpolator = AnticipateOvershootInterpolator(1.5f)
    /**
     * These are pixel values converted from dp. Hidden is 42dp above the resting position and
     * shown is 50dp below it.
     */
    private val hiddenTranslation = -42f.dpToPx()
    private val shownTranslation = 50f.dpToPx()
    /**
     * Starts as a no-op and is replaced by each run's delayed title switch.
     */
    private var pendingHide = Runnable { doNothing() }
    private val binding: ViewUpdatingPredictionsTopBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_updating_predictions_top, this, true)

    private fun slideDown(view: View, startDelay: Long, duration: Long) {
        view.animate()
                .translationY(shownTranslation)
                .setInterpolator(interpolator)
                .setStartDelay(startDelay)
                .setDuration(duration)
                .start()
    }

    private fun slideUp(view: View, startDelay: Long, duration: Long) {
        view.animate()
                .translationY(hiddenTranslation)
                .setInterpolator(interpolator)
                .setStartDelay(startDelay)
                .setDuration(duration)
                .start()
    }

    /**
     * Calls made during a run return at once, and their callback is dropped. onAnimEnded runs when
     * the check animation ends, while the slide-up has only just started.
     */
    fun startUpdating(onAnimEnded: () -> Unit = {}) {
        if (running.get()) {
            return
        }

        startProgress { playCheckAnimation(onAnimEnded) }

        // startProgress only schedules animations, so the flag is set before any stage callback
        // can run.
        running.set(true)
    }

    private fun playCheckAnimation(onStageEnded: () -> Unit) {
        // With a zero duration, the check view appears at once before playback starts.
        binding.animCheck.fadeBoolean(true, 0L)
        binding.animCheck.playAnimation()
        // The title switches 1000 ms after the check animation starts, whatever the animation's
        // own length is.
        pendingHide = Runnable {
            showUpdatedText()
        }.also { postDelayed(it, 1000L) }

        binding.animCheck.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                // The listener is removed on end so that listeners from earlier runs do not pile
                // up and fire again.
                binding.animCheck.removeAnimatorListener(this)
                slideUp(this@UpdatingPredictionsTopView, 0L, 800L)
                onStageEnded()
                running.set(false)
            }

            override fun onAnimationCancel(animation: Animator) {
                running.set(false)
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
        })
    }

    private fun showUpdatedText() {
        binding.titleText.setText(R.string.my_cycle_predictions_updated)
    }

    private fun startProgress(onStageEnded: () -> Unit) {
        // Resets the check animation to its first frame so each run replays it from the start.
        binding.animCheck.progress = 0f
        binding.progressIndicator.animateFadeInterpolated(
                isFadeIn = true,
                duration = 0L
        )
        binding.titleText.setText(R.string.my_cycle_updating_predictions)
        slideDown(this, 0L, 800L)
        // The fade-out starts at 2500 ms and lasts 500 ms, so the check stage begins about 3000 ms
        // after startUpdating.
        binding.progressIndicator.animateFadeInterpolated(
                isFadeIn = false,
                startDelay = 2500L,
                duration = 500L,
                endAction = onStageEnded
        )
    }

    private fun doNothing() {
        // do nothing
    }

}
