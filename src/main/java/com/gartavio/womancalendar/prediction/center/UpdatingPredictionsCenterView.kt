/*
 * Plays the prediction-update animation inside this frame: an optional progress stage, then a
 * check mark with an "updated" caption, then the caller's callback. Each stage chains into the
 * next through end callbacks. A shared AtomicBoolean makes playStage ignore calls while a sequence
 * is still running.
 */
package com.gartavio.womancalendar.prediction.center

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.utils.animateFadeInterpolated
import app.ui.helpers.dpToPx
import app.ui.utils.fadeBoolean
import com.gartavio.womancalendar.R
import predictions.UpdateStage
import java.util.concurrent.atomic.AtomicBoolean
import app.binding.PredictionsUpdatedBaseBinding as UpdatingPredictionsBinding

class UpdatingPredictionsCenterView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) :
    FrameLayout(context, attrs) {

    /**
     * Cleared only by the check animation's end or cancel listener, so if that animation never
     * finishes, every later playStage call is ignored.
     */
    private val animationStarted = AtomicBoolean(false)

    private val binding: UpdatingPredictionsBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_updating_predictions_center,
        this,
        true
    )

    /**
     * From DONE only the check stage plays; from any other stage the progress stage runs first. If
     * each fade calls back when it finishes, the check starts after 333 + 500 + 2500 + 500 = 3833
     * ms.
     */
    fun playStage(fromStage: UpdateStage, onAnimEnded: () -> Unit) {
        if (animationStarted.get()) return
        if (fromStage == UpdateStage.DONE) animateDoneStage(onAnimEnded)
        else animateProgressStage { runCheckStage(onAnimEnded) }
        animationStarted.set(true)
    }

    private fun runCheckStage(onAnimEnded: () -> Unit) {
        animateDoneStage(onAnimEnded)
    }

    private fun animateDoneStage(onAnimEnded: () -> Unit) {
        binding.animCheck.fadeBoolean(true, duration = 0)
        binding.animCheck.playAnimation()
        binding.tvPredictionsUpdated.animateIn(startDelay = 250, duration = 500)
        binding.tvUpdatingPredictions.animateFadeInterpolated(
            false,
            duration = 500,
            startDelay = 250,
            DecelerateInterpolator()
        )
        // The listener removes itself on end or cancel, so repeated runs do not stack listeners.
        binding.animCheck.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.animCheck.removeAnimatorListener(this)
                binding.tvPredictionsUpdated.animateFadeInterpolated(
                    isFadeIn = false,
                    interpolator = DecelerateInterpolator()
                ) {
                    // Resetting the offset after the fade-out lets the next animateIn slide the
                    // caption up by 20 dp.
                    binding.tvPredictionsUpdated.translationY = 20f.dpToPx()
                }
                binding.animCheck.fadeBoolean(isFadeIn = false)
                onAnimEnded()
                animationStarted.set(false)
            }

            // Cancelling skips onAnimEnded and only clears the flag.
            override fun onAnimationCancel(animation: Animator) {
                binding.animCheck.removeAnimatorListener(this)
                animationStarted.set(false)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    private fun animateProgressStage(onStageEnded: () -> Unit) {
        binding.animCheck.setProgress(0f)
        binding.progressIndicator.animateFadeInterpolated(true, 500, 333)
        binding.tvUpdatingPredictions.animateFadeInterpolated(
            true,
            duration = 500,
            startDelay = 333,
            DecelerateInterpolator()
        ) {
            runProgressThenEnd(onStageEnded)
        }
    }

    private fun runProgressThenEnd(onStageEnded: () -> Unit) {
        // The indicator stays for 2500 ms before fading out over 500 ms, and then hands over to
        // the check stage.
        binding.progressIndicator.animateFadeInterpolated(
            isFadeIn = false,
            duration = 500,
            startDelay = 2500
        ) { invokeCallback(onStageEnded) }
    }

    private fun invokeCallback(onAnimEnded: () -> Unit) {
        onAnimEnded()
    }

    /**
     * The view becomes visible only when the animation actually starts, after startDelay.
     */
    private fun View.animateIn(startDelay: Long, duration: Long) {
        this.animate()
            .alpha(1f)
            .withStartAction { this.showView() }
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator())
            .setStartDelay(startDelay)
            .setDuration(duration)
            .start()
    }

    private fun View.showView() {
        this.visibility = View.VISIBLE
    }
}
