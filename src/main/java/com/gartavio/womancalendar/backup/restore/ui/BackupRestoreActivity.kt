/*
 * Runs the backup restore screen as the CycleStagesView of BackupRestorePresenter. It hands the
 * backup URI from the launching intent to the presenter, asks the user to confirm, and shows
 * progress as a rolling column of stage titles. When the restore ends it hands off to
 * LauncherActivity. Four text views hold the titles, and each view's tag stores the slot it
 * occupies: 0 previous, 1 current, 2 next, 3 after-next. showFourStages animates every view one
 * slot up and rewrites the tags as each animation ends, while back presses do nothing for the
 * whole life of the screen.
 */
package com.gartavio.womancalendar.backup.restore.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.enableEdgeToEdge
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import backup.RestoreResult as BackupAction
import ui.binding.AcBackupRestoreBinding as BackupRestoreBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.backup.restore.mvp.BackupRestorePresenter
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import injection.Injector
import javax.inject.Inject
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.notes.kind.NoteKind
import onboarding7.AppTheme
import stages.view.CycleStagesView
import app.ui.setStatusBarLight
import app.ui.utils.ThemeAttrs
import app.ui.utils.dpToPx
import app.ui.utils.fadeBoolean

@Suppress("TooManyFunctions")
class BackupRestoreActivity : MvpAppCompatActivity(), CycleStagesView {

    private lateinit var binding: BackupRestoreBinding

    @Inject
    @InjectPresenter
    lateinit var presenter: BackupRestorePresenter

    @Inject
    lateinit var theme: AppTheme

    /**
     * Holds the confirmation dialog built by showLoading so that onPause can dismiss it; onPause
     * resets it to null.
     */
    private var dialog: AlertDialog? = null
    private val interpolator = AccelerateDecelerateInterpolator()

    /**
     * Stays empty until onCreate gets past the URI check; showFourStages finds its views here by
     * tag.
     */
    private var stageViews: List<MaterialTextView> = emptyList()

    /**
     * Vertical distance between slots in translationY: previous sits at -translationOffset,
     * current at 0, and next at +translationOffset.
     */
    private var translationOffset: Float = 0f
    private var thirdlyTextColor: Int = 0
    private var primaryTextColor: Int = 0

    @ProvidePresenter
    fun providePresenter(): BackupRestorePresenter {
        return presenter
    }

    /**
     * Moves the current title into the previous slot, shrinking it to 75% and fading it to 30%
     * opacity over ANIM_DURATION; its tag changes only when the animation ends.
     */
    private fun animateStageUp(stageTitle: MaterialTextView) {
        stageTitle.animate()
            .setInterpolator(interpolator)
            .setDuration(ANIM_DURATION)
            .translationY(-translationOffset)
            .scaleX(0.75f)
            .scaleY(0.75f)
            .alpha(0.3f)
            .withEndAction { onStageUpEnd(stageTitle, this) }
            .start()
    }

    private fun onStageUpEnd(
        stageTitle: MaterialTextView,
        view: BackupRestoreActivity
    ) {
        // stageIndexForPosition(1) returns 0, so the former current title is now tagged as
        // previous.
        stageTitle.tag = view.stageIndexForPosition(P_CURRENT_STAGE)
    }

    // Every stage view moves one position up; the previous stage wraps around to the last position
    private fun stageIndexForPosition(value: Int): Int {
        // Traced: 0 becomes 3, 1 becomes 0, 3 becomes 2, and 2 (or any other value) falls to else
        // and becomes 1. Applied to all four tags this is a permutation, so each slot stays held
        // by exactly one view.
        return when (value) {
            P_PREV_STAGE -> P_NEXT_OF_NEXT_STAGE
            P_CURRENT_STAGE -> P_PREV_STAGE
            P_NEXT_OF_NEXT_STAGE -> P_NEXT_STAGE
            else -> P_CURRENT_STAGE
        }
    }

    /**
     * Brings the after-next title into the next slot at +translationOffset, with the same 75%
     * scale and 30% opacity as the previous slot.
     */
    private fun animateStageDown(stageTitle: MaterialTextView) {
        stageTitle.animate()
            .setInterpolator(interpolator)
            .setDuration(ANIM_DURATION)
            .translationY(translationOffset)
            .scaleX(0.75f)
            .scaleY(0.75f)
            .alpha(0.3f)
            .withEndAction { onStageDownEnd(stageTitle, this) }
            .start()
    }

    private fun onStageDownEnd(
        stageTitle: MaterialTextView,
        view: BackupRestoreActivity
    ) {
        stageTitle.tag = view.stageIndexForPosition(P_NEXT_OF_NEXT_STAGE)
    }

    /**
     * Wraps a RootActivity intent carrying the result and optional reason in
     * LauncherActivity.newBackupIntent with the same values, then finishes the restore screen.
     */
    private fun launchResultScreen(action: BackupAction, reason: String?) {
        val resultIntent = RootActivity.createIntent(this, action, reason)
        startActivity(LauncherActivity.newBackupIntent(this, resultIntent, action, reason))
        finish()
    }

    /**
     * The positive button tells the presenter to go ahead, then closes the dialog; the negative
     * button does the same with onCancelClicked.
     */
    private fun onRestoreConfirmClick(dialog: DialogInterface, which: Int) {
        presenter.onRestoreConfirmed()
        dialog.dismiss()
    }

    private fun onRestoreCancelClick(dialog: DialogInterface, which: Int) {
        presenter.onCancelClicked()
        dialog.dismiss()
    }

    /**
     * Fades the previous title out where it stands, shrinking it to 55% and alpha 0; it is not
     * moved until the animation ends.
     */
    private fun animateStageOut(stageTitle: MaterialTextView) {
        stageTitle.animate()
            .setInterpolator(interpolator)
            .setDuration(ANIM_DURATION)
            .scaleX(0.55f)
            .scaleY(0.55f)
            .alpha(0f)
            .withEndAction { onStageOutEnd(stageTitle, this) }
            .start()
    }

    private fun onStageOutEnd(stageTitle: MaterialTextView, view: BackupRestoreActivity) {
        // Once invisible, the title is tagged after-next (3) and jumps to +translationOffset,
        // where animateStageDown fades it into the next slot on the following cycle.
        stageTitle.tag = view.stageIndexForPosition(P_PREV_STAGE)
        stageTitle.translationY = view.translationOffset
    }

    /**
     * Brings the next title into the current slot: no offset, full size and fully opaque.
     */
    private fun animateStageIn(stageTitle: MaterialTextView) {
        stageTitle.animate()
            .setInterpolator(interpolator)
            .setDuration(ANIM_DURATION)
            .translationY(0f)
            .alpha(1f)
            .scaleX(1.0f)
            .scaleY(1.0f)
            .withEndAction { onStageInEnd(stageTitle, this) }
            .start()
    }

    private fun onStageInEnd(stageTitle: MaterialTextView, view: BackupRestoreActivity) {
        stageTitle.tag = view.stageIndexForPosition(P_NEXT_STAGE)
    }

    @StringRes
    private fun stageTextResId(loadingStage: NoteKind): Int {
        // The when has no else branch, so it must list every NoteKind value; a new NoteKind value
        // needs a string here.
        return when (loadingStage) {
            NoteKind.TRANSFER -> R.string.backup_restore_loading_stage_1
            NoteKind.DRAW -> R.string.backup_restore_loading_stage_2
            NoteKind.SYMPTOMS -> R.string.backup_restore_loading_stage_3
            NoteKind.COPYING_NOTES -> R.string.backup_restore_loading_stage_4
        }
    }

    private fun resolveThemeStyle(theme: AppTheme): Int {
        return when (theme.isDark) {
            false -> R.style.WomanCalendar_Theme_OriginLight
            true -> R.style.WomanCalendar_Theme_OriginDark
        }
    }

    /**
     * Shows the restore confirmation. setCancelable(false) stops back presses and outside taps
     * from closing it, so the user has to pick restore or cancel.
     */
    override fun showLoading() {
        dialog = MaterialAlertDialogBuilder(this, R.style.WomanCalendar_Theme_AlertDialog)
            .setTitle(R.string.backup_alert_restore_title)
            .setMessage(R.string.backup_alert_restore_message)
            .setPositiveButton(
                R.string.backup_alert_restore_restore,
                ::onRestoreConfirmClick
            ).setNegativeButton(
                R.string.backup_alert_restore_cancel,
                ::onRestoreCancelClick
            )
            .setCancelable(false)
            .show()
    }

    /**
     * A failed restore goes to the result screen with RESTORE_FAILED and the reason given by the
     * presenter.
     */
    override fun showErrorMessage(reason: String?) {
        launchResultScreen(BackupAction.RESTORE_FAILED, reason)
    }

    override fun showFourStages(
        prevStage: NoteKind,
        currentStage: NoteKind,
        nextStage: NoteKind,
        nextOfNextStage: NoteKind
    ) {
        val prevTextRes = stageTextResId(prevStage)
        val currentTextRes = stageTextResId(currentStage)
        val nextTextRes = stageTextResId(nextStage)
        val nextOfNextTextRes = stageTextResId(nextOfNextStage)

        // Maps each view by the slot stored in its tag. Sorting only fixes the map's iteration
        // order, since the lookups below go by key. Tags change only in end actions, so a call
        // made within ANIM_DURATION of the previous one still sees the old slots.
        val stageByPosition = stageViews
            .map { it.tag as Int to it }
            .sortedWith(PositionComparator())
            .toMap()
        // The !! lookups need every slot from 0 to 3 among the tags. If stageViews is still empty
        // because onCreate returned early, they throw NullPointerException.
        val prevStageTitle = stageByPosition[P_PREV_STAGE]!!
        val currentStageTitle = stageByPosition[P_CURRENT_STAGE]!!
        val nextStageTitle = stageByPosition[P_NEXT_STAGE]!!
        val nextOfNextStageTitle = stageByPosition[P_NEXT_OF_NEXT_STAGE]!!

        // Titles that already show text keep it, so only empty ones are filled, for example a view
        // that showThreeStages never reached.
        if (prevStageTitle.text.isEmpty()) {
            prevStageTitle.setText(prevTextRes)
        }
        if (currentStageTitle.text.isEmpty()) {
            currentStageTitle.setText(currentTextRes)
        }
        if (nextStageTitle.text.isEmpty()) {
            nextStageTitle.setText(nextTextRes)
        }
        // The after-next view is always replaced, because after the first cycle it is the title
        // that just faded out of the previous slot and still holds old text.
        nextOfNextStageTitle.setText(nextOfNextTextRes)

        // Worked cycle from the onCreate tags: tvPrevStage fades out and ends tagged 3,
        // tvCurrentStage moves up to 0, tvNextStage comes in as 1, and tvNextOfNextStage moves
        // down to 2.
        animateStageOut(prevStageTitle)
        animateStageUp(currentStageTitle)
        animateStageIn(nextStageTitle)
        animateStageDown(nextOfNextStageTitle)
    }

    override fun showThreeStages(
        prevStage: NoteKind,
        currentStage: NoteKind,
        nextStage: NoteKind
    ) {
        // Writes straight to the first three views by binding name, without reading their tags.
        binding.tvPrevStage.setText(stageTextResId(prevStage))
        binding.tvCurrentStage.setText(stageTextResId(currentStage))
        binding.tvNextStage.setText(stageTextResId(nextStage))
    }

    override fun hideContent() {
        // Goes to LauncherActivity through its plain intent, with no restore result attached, and
        // closes this screen.
        startActivity(LauncherActivity.newIntent(this))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes setTheme, which reads theme, and super.onCreate, where
        // MvpAppCompatActivity sets up Moxy and may call providePresenter on the lateinit
        // presenter.
        Injector.inject(this)

        setTheme(resolveThemeStyle(theme))
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)

        binding =
            DataBindingUtil.setContentView(this, R.layout.ac_backup_restore)

        // Without a URI in the intent the activity finishes at once, and the rest of the setup,
        // including stageViews and the back-press callback, is skipped.
        val backupUri = intent?.data
        if (backupUri == null) {
            finish()
            return
        }
        presenter.setBackupUri(backupUri)

        stageViews = listOf(
            binding.tvPrevStage,
            binding.tvCurrentStage,
            binding.tvNextStage,
            binding.tvNextOfNextStage
        )
        // Initial tags equal list indexes: tvPrevStage starts at 0, tvCurrentStage at 1,
        // tvNextStage at 2 and tvNextOfNextStage at 3.
        stageViews.forEachIndexed { index, view -> view.tag = index }

        translationOffset = 32f.dpToPx()
        thirdlyTextColor = ThemeAttrs.getColorAttr(this, R.attr.textThirdlyColor)
        primaryTextColor = ThemeAttrs.getColorAttr(this, android.R.attr.textColorPrimary)

        // The callback is registered against this activity's lifecycle and consumes back presses,
        // so the back button does nothing on this screen.
        onBackPressedDispatcher.addCallback(this, BackPressCallback())
    }

    override fun onPause() {
        // The dialog is dismissed whenever the activity pauses and the reference is dropped; it is
        // not shown again on resume unless showLoading runs again.
        dialog?.let {
            it.dismiss()
            dialog = null
        }
        super.onPause()
    }

    override fun showEmpty() {
        // This sends RESTORE_SUCCESS with no reason to the result screen.
        launchResultScreen(BackupAction.RESTORE_SUCCESS, null)
    }

    override fun setVisible(isVisible: Boolean) {
        // Returns early when the title is already in the requested state; INVISIBLE and GONE both
        // count as hidden. Showing fades over ANIM_DURATION_FADE (250 ms), and hiding passes a
        // duration of 0.
        if (isVisible && binding.tvTitle.visibility == View.VISIBLE) return
        if (!isVisible && binding.tvTitle.visibility != View.VISIBLE) return

        val duration = if (isVisible) ANIM_DURATION_FADE else 0L
        binding.tvTitle.fadeBoolean(isVisible, duration)
    }

    companion object {
        /**
         * Length of each stage animation in milliseconds; the tags update only after it elapses.
         */
        private const val ANIM_DURATION = 1000L
        private const val ANIM_DURATION_FADE = 250L
        /**
         * Slot numbers stored in the stage views' tags and used as keys in showFourStages.
         */
        private const val P_PREV_STAGE = 0
        private const val P_CURRENT_STAGE = 1
        private const val P_NEXT_STAGE = 2
        private const val P_NEXT_OF_NEXT_STAGE = 3
    }
}
