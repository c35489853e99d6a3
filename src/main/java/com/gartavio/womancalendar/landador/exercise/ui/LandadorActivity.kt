/*
 * Runs a timed exercise screen driven by LandadorPresenter through the ExerciseView callbacks.
 * onCreate injects dependencies, applies the theme, inflates the layout and sends button and
 * checkbox events to the presenter. The presenter then pushes back state, phase, timing and level,
 * which the activity turns into text, icons, a progress bar, an animation on landadorView, sounds
 * and vibration. Each phase callback reads the sound and vibration checkboxes, so they gate
 * feedback here while also being reported to the presenter. Picking a level in a dialog comes back
 * as a fragment result that makes the presenter reload the exercise.
 */
package com.gartavio.womancalendar.landador.exercise.ui

import android.content.res.ColorStateList
import android.media.MediaPlayer
import android.os.Bundle
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import melvivex.RalmeLiaResources as LevelResources
import app.landador.ExercisePhase
import app.landador.ExerciseState
import app.landador.LandadorExerciseUi
import app.util.VibratorHelper as Vibrator
import app.util.getSerializableCompat
import app.ui.setStatusBarLight
import app.ui.helpers.getResourceIdAttr
import com.gartavio.womancalendar.landador.exercise.mvp.LandadorPresenter
import app.elnelin.RalmeLiaDialogFragment as RalmeLiaDialog
import learning.ExerciseView
import onboarding7.AppTheme
import com.gartavio.womancalendar.reminder.multitime.ui.MultitimeReminderSettingsActivity
import com.gartavio.womancalendar.story.view.viewer.ui.StoryViewerActivity
import com.gartavio.womancalendar.story.view.viewer.ui.ViewerType
import databinding.KegelActivityBinding
import app.content.PromoStory as LandadorStory
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.threeten.bp.LocalDate
import java.io.IOException
import java.util.Locale
import base.BaseActivity
import landador.RalmeLia as KegelLevel
import injection.Injector

class LandadorActivity : BaseActivity(), ExerciseView {

    /**
     * Holds the player for the sound now playing, or null; stopSound and the completion listener
     * release it before clearing the field.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Loaded once in onCreate, so the dragging helpers must not run before onCreate.
     */
    private lateinit var draggingAnim: Animation

    @Inject
    lateinit var theme: AppTheme

    /**
     * Filled by Injector.inject and handed to Moxy through providePresenter; the generated binder
     * writes Moxy's instance back into this field.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: LandadorPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Read from R.bool.reverse_layout; showLevel uses it to choose whether the arrow icon sits at
     * the start or the end of the level button.
     */
    private var reverseLayout: Boolean = false
    lateinit var binding: KegelActivityBinding

    private lateinit var vibrator: Vibrator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because the next line reads the injected theme and
        // providePresenter returns the injected presenter.
        Injector.inject(this)

        // The theme is set before super.onCreate and setContentView so the layout inflates with
        // the chosen style.
        setTheme(getThemeStyle(theme))
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)
        reverseLayout = resources.getBoolean(R.bool.reverse_layout)

        vibrator = Vibrator(this)

        binding = DataBindingUtil.setContentView(this, R.layout.ac_landador)
        // The bar works in thousandths: showProgress passes a per-mille value, so 250 shows a
        // quarter, and hideProgress sets it to PROGRESS_MAX.
        binding.progressView.max = PROGRESS_MAX

        initDraggingAnimation()

        binding.levelButton.setOnClickListener { openLevelDialog() }
        binding.mainButton.setOnClickListener { presenter.onMainButtonClick() }
        binding.closeButton.setOnClickListener { finish() }
        binding.helpButton.setOnClickListener { presenter.onHelpClick() }

        // These listeners are attached before the init helpers set isChecked to true, so if a box
        // starts unchecked, that call also reports true to the presenter.
        binding.soundCheckBox.setOnCheckedChangeListener { _, isChecked ->
            presenter.onSoundToggled(isChecked)
        }

        binding.vibrationCheckBox.setOnCheckedChangeListener { _, isChecked ->
            presenter.onVibrationToggled(isChecked)
        }

        initSoundCheckbox()
        initVibrationCheckbox()

        // Registered with this activity as lifecycle owner, so the result lambda runs only while
        // the activity is at least started.
        registerLevelDialogListener()
    }

    private fun initDraggingAnimation() {
        draggingAnim = AnimationUtils.loadAnimation(this, R.anim.anim_landador)
    }

    /**
     * Used for the CONTRACT phase: the view is expanded, then the loaded animation is started on
     * it.
     */
    private fun startDraggingAnimation() {
        binding.landadorView.expand()
        binding.landadorView.startAnimation(draggingAnim)
    }

    private fun stopDraggingAnimation() {
        binding.landadorView.shrink()
        binding.landadorView.clearAnimation()
        draggingAnim.cancel()
    }

    private fun pauseDraggingAnimation() {
        binding.landadorView.clearAnimation()
        draggingAnim.cancel()
        binding.landadorView.shrink()
    }

    override fun onPause() {
        // The exercise is paused in the presenter and any playing sound is released before the
        // activity goes to the background.
        presenter.pauseExercise()
        stopSound()

        super.onPause()
    }

    /**
     * The vibration box is read at call time, so toggling it takes effect at the next phase
     * change.
     */
    override fun showStep(step: ExercisePhase) {
        if (binding.vibrationCheckBox.isChecked)
            vibrate(getVibrationPattern(step))
    }

    /**
     * The sound box is read at call time; the sound chosen depends on the phase passed in.
     */
    override fun showNextStep(step: ExercisePhase) {
        if (binding.soundCheckBox.isChecked)
            playSound(getSoundResForStep(step))
    }

    override fun showExerciseFeedback(exercise: LandadorExerciseUi) {
        // Zero progress while IDLE is treated as the not-yet-started screen: only the get-ready
        // status and the total repeat count are shown. Any other case shows the status for the
        // state and phase plus current-of-total repeat progress.
        if (exercise.currentProgressSec == 0 && exercise.currentState == ExerciseState.IDLE) {
            showGetReady()
            showRepeatTimes(exercise.repeatTimes)
            return
        }

        updateStatusForState(exercise.currentState, exercise.phase)
        showRepeatProgress(exercise.repeatTimes, exercise.currentRepeat)
    }

    override fun showExercise(exercise: LandadorExerciseUi) {
        // The duration text counts down: durationSec 300 with currentProgressSec 75 gives 225
        // seconds, shown as "03:45".
        setDurationText(exercise.durationSec - exercise.currentProgressSec)
        setRemainingText(exercise.phaseRemainingSec)
    }

    override fun showProgress(progressPerMille: Int) {
        binding.progressView.progress = progressPerMille
    }

    override fun hideProgress() {
        // After the timer is reset, both texts read zero and the bar is set to full rather than
        // empty.
        binding.timerView.reset()

        setRemainingText(0)
        setDurationText(0)

        binding.progressView.progress = PROGRESS_MAX
    }

    override fun showLevel(level: KegelLevel) {
        binding.levelButton.setText(LevelResources.getLevelNameRes(level.id))
        binding.landadorView.setRalmeLia(level.id)

        // With reverseLayout the arrow takes the start slot, otherwise the end slot; the other
        // slots stay empty.
        val drawableEnd =
            ContextCompat.getDrawable(this, R.drawable.ic_arrow_right_24_chart)
        binding.levelButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (reverseLayout) drawableEnd else null,
            null,
            if (reverseLayout) null else drawableEnd,
            null
        )
    }

    override fun showState(state: ExerciseState) {
        // Only RUNNING gets the plain background; IDLE and FINISHED share the accent one.
        val buttonRes = when (state) {
            ExerciseState.RUNNING -> R.drawable.bg_btn_landador
            else -> R.drawable.bg_btn_landador_accent
        }

        // This when lists every ExerciseState, so adding a state stops it compiling until an icon
        // is chosen.
        val iconRes = when (state) {
            ExerciseState.RUNNING -> R.drawable.ic_stop_landador
            ExerciseState.IDLE -> R.drawable.ic_play_landador
            ExerciseState.FINISHED -> R.drawable.ic_done_landador
        }

        with(binding) {
            mainButton.setImageResource(iconRes)
            mainButton.setBackgroundResource(buttonRes)
        }
    }

    override fun showIntro() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun showError() {
        startActivity(
            StoryViewerActivity.createIntent(
                this, LandadorStory.instructionLandadorId,
                LocalDate.now(),
                true,
                viewerType = ViewerType.SinglePromoLocal
            )
        )
    }

    override fun showFinish() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun getSoundResForStep(step: ExercisePhase) =
        when (step) {
            ExercisePhase.CONTRACT -> R.raw.landador_exercise_sound_contract
            ExercisePhase.RELAX -> R.raw.landador_exercise_sound_relax
        }

    private fun getThemeStyle(theme: AppTheme): Int =
        when (theme.isDark) {
            false -> R.style.WomanCalendar_Theme_OriginLight
            true -> R.style.WomanCalendar_Theme_OriginDark
        }

    /**
     * CONTRACT gets a nine-entry pattern and RELAX a three-entry one; the array is passed to
     * VibratorHelper unchanged.
     */
    private fun getVibrationPattern(step: ExercisePhase) =
        when (step) {
            ExercisePhase.CONTRACT -> longArrayOf(0, 100, 150, 100, 150, 100, 150, 100, 150)
            ExercisePhase.RELAX -> longArrayOf(0, 50, 200)
        }

    private fun playSound(soundRes: Int) {
        try {
            // fd.use closes the resource descriptor once setDataSource has read its offset and
            // length, even if that call throws. stopSound runs before the new player is made, so
            // at most one player is held in the field.
            val fd = resources.openRawResourceFd(soundRes)

            stopSound()

            mediaPlayer = MediaPlayer().apply {
                fd.use { setDataSource(it.fileDescriptor, it.startOffset, it.length) }
                prepare()

                start()
                isLooping = false

                // Releasing and clearing the field here makes a later stopSound do nothing for a
                // sound that has already finished.
                setOnCompletionListener {
                    release()
                    mediaPlayer = null
                }
            }
        } catch (e: IOException) {
            // An IOException from setDataSource or prepare is only printed, and no sound plays for
            // that phase.
            e.printStackTrace()
        }
    }

    /**
     * Stops, resets and releases the held player and clears the field; with no player it does
     * nothing and returns null.
     */
    private fun stopSound() = mediaPlayer?.run {
        stop()
        reset()
        release()

        mediaPlayer = null
    }

    private fun vibrate(pattern: LongArray) {
        vibrator.vibratePattern(pattern)
    }

    /**
     * Shows zero-padded minutes, so 125 seconds reads "02:05".
     */
    private fun setDurationText(durationSec: Int) {
        val fullTime = formatDuration(durationSec, "%02d:%02d")
        binding.durationText.text = fullTime
    }

    /**
     * Shows unpadded minutes, so 125 seconds reads "2:05".
     */
    private fun setRemainingText(remainingSec: Int) {
        binding.remainingText.text = formatDuration(remainingSec, "%d:%02d")
    }

    /**
     * Integer division and remainder split the seconds, e.g. 125 gives 2 and 5; the default locale
     * decides which digits are printed.
     */
    private fun formatDuration(seconds: Int, format: String): String {
        val min = seconds / 60
        val sec = seconds % 60
        return String.format(Locale.getDefault(), format, min, sec)
    }

    private fun setRepetitionText(text: String) {
        binding.repeatText.text = text
    }

    private fun setStatusText(text: String, color: Int) {
        binding.statusText.text = text
        binding.statusText.setTextColor(color)
    }

    private fun initSoundCheckbox() {
        val soundTitle = getString(R.string.landador_monitor_sound)
        TooltipCompat.setTooltipText(binding.soundCheckBox, soundTitle)

        binding.soundCheckBox.isChecked = true
    }

    private fun initVibrationCheckbox() {
        val vibrationTitle = getString(R.string.landador_monitor_vibration)
        TooltipCompat.setTooltipText(binding.vibrationCheckBox, vibrationTitle)

        binding.vibrationCheckBox.isChecked = true
    }

    /**
     * Only results posted under this request key reach the lambda. The bundle must hold a
     * RalmeLiaDialogResult under the result key for the cast to succeed.
     */
    private fun registerLevelDialogListener() {
        supportFragmentManager.setFragmentResultListener(
            "landador_level_dialog_request_key",
            this
        ) { _, bundle ->
            val result = bundle.getSerializableCompat(
                "landador_level_dialog_result_key",
                RalmeLiaDialog.RalmeLiaDialogResult::class.java
            ) as RalmeLiaDialog.RalmeLiaDialogResult
            // An EXERCISE_SELECTED result makes the presenter reload the chosen exercise, and the
            // new level comes back through showLevel.
            when (result) {
                RalmeLiaDialog.RalmeLiaDialogResult.EXERCISE_SELECTED -> presenter.reloadSelectedExercise()
            }
        }
    }

    /**
     * The dialog is added as a fragment tagged with its class's simple name; commit runs the
     * transaction asynchronously.
     */
    private fun showDialog(dialog: AppCompatDialogFragment) {
        supportFragmentManager.beginTransaction()
            .add(dialog, dialog.javaClass.simpleName)
            .commit()
    }

    /**
     * Each click builds a new dialog instance.
     */
    private fun openLevelDialog() {
        val dialog = RalmeLiaDialog()
        showDialog(dialog)
    }

    /**
     * The total count is passed into the repeat-times format string.
     */
    private fun showRepeatTimes(times: Int) {
        val text = getString(R.string.landador_monitor_repeat_times, times)
        setRepetitionText(text)
    }

    /**
     * The current repeat is passed first and the total second, in the order the string expects.
     */
    private fun showRepeatProgress(all: Int, current: Int) {
        val text = getString(R.string.landador_monitor_current_repeat_times, current, all)
        setRepetitionText(text)
    }

    private fun showGetReady() {
        val title = getString(R.string.landador_get_ready)
        setStatusText(title, ContextCompat.getColor(this, R.color.general_green_accent_c_13_both))
    }

    private fun updateStatusForState(state: ExerciseState, step: ExercisePhase) {
        // RUNNING picks text and colour by phase, with pink for CONTRACT and green for RELAX. IDLE
        // repeats the get-ready text of showGetReady, and any other state shows the finished text.
        val (statusText, statusColor) = when (state) {
            ExerciseState.RUNNING -> when (step) {
                ExercisePhase.CONTRACT -> getString(R.string.landador_monitor_contract) to ContextCompat.getColor(this, R.color.both_pink)
                ExercisePhase.RELAX -> getString(R.string.landador_monitor_relax) to ContextCompat.getColor(this, R.color.general_green_accent_c_13_both)
            }
            ExerciseState.IDLE -> getString(R.string.landador_get_ready) to ContextCompat.getColor(this, R.color.general_green_accent_c_13_both)
            else -> getString(R.string.landador_finished) to ContextCompat.getColor(this, R.color.general_green_accent_c_13_both)
        }

        setStatusText(statusText, statusColor)
    }

    override fun showLoading() {
        startActivity(
            MultitimeReminderSettingsActivity.get(
                this,
                10
            )
        )
    }

    /**
     * The tint is resolved from theme attributes, so it follows the light or dark style applied in
     * onCreate.
     */
    override fun setActive(isActive: Boolean) {
        binding.helpButton.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                getResourceIdAttr(if (isActive) R.attr.colorAccent else R.attr.textThirdlyColor)
            )
        )
    }

    override fun showStateAndStep(
        state: ExerciseState,
        step: ExercisePhase
    ) {
        // IDLE stops the animation whatever the phase. Otherwise CONTRACT expands the view and
        // starts it, and RELAX clears it and shrinks the view.
        if (state == ExerciseState.IDLE) {
            stopDraggingAnimation()
        } else if (step == ExercisePhase.CONTRACT) {
            startDraggingAnimation()
        } else if (step == ExercisePhase.RELAX) {
            pauseDraggingAnimation()
        }
    }

    companion object {
        /**
         * The progress bar's maximum; showProgress values are thousandths of this range.
         */
        private const val PROGRESS_MAX = 1000
    }
}
