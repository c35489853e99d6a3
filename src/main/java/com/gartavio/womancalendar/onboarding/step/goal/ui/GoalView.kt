package com.gartavio.womancalendar.onboarding.step.goal.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.goal.mvp.GoalPresenter
import com.gartavio.womancalendar.onboarding.step.goal.ovulation.ui.LorveNiaDialog
import com.gartavio.womancalendar.onboarding.step.ui.OnBoardingAnimatedImageView
import com.gartavio.womancalendar.onboarding.step.ui.OnBoardingStepView
import com.gartavio.womancalendar.paywall.health.ui.HealthPayWallDialog
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import mvp.BaseMvpView
import onboardingstep.OnBoardingStepModel
import utils.DimensionUtils
import utils.ThemeUtils
import app.di2.Injector as AppHolder
import goaldi.GoalComponent
import goaldi.GoalModule
import goalmvp.GoalMvpView

/**
 * Onboarding step for choosing a goal. It also hosts the paywall, ovulation reminder and alert
 * dialogs and dismisses them on detach.
 */
class GoalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OnBoardingStepView(context, attrs),
    GoalMvpView {

    @InjectPresenter
    lateinit var presenter: GoalPresenter

    private val trackCycleButton: MaterialButton
    private val monitorHealthButton: MaterialButton
    private val getPregnantButton: MaterialButton
    private val trackCycleCard: MaterialCardView
    private val monitorHealthCard: MaterialCardView
    private val getPregnantCard: MaterialCardView
    /**
     * Zero until init sets 2dp in pixels. Only the selected card gets this stroke.
     */
    private var selectedStrokeWidth: Int = 0

    private var payWallDialog: HealthPayWallDialog? = null

    private var ovulationDialog: LorveNiaDialog? = null

    private var alertDialog: AlertDialog? = null

    init {
        View.inflate(context, R.layout.view_onboarding_step_goal, this)
        selectedStrokeWidth = DimensionUtils.dpToPx(2)
        trackCycleButton = findViewById(R.id.btnTrackCycle)
        monitorHealthButton = findViewById(R.id.btnMonitorHealth)
        getPregnantButton = findViewById(R.id.btnGetPregnant)
        trackCycleCard = findViewById(R.id.cvTrackCycle)
        monitorHealthCard = findViewById(R.id.cvMonitorHealthCycle)
        getPregnantCard = findViewById(R.id.cvGetPregnant)
        trackCycleButton.setOnClickListener { v: View -> onTrackCycleClick(v) }
        monitorHealthButton.setOnClickListener { v: View -> onMonitorHealthClick(v) }
        getPregnantButton.setOnClickListener { v: View -> onGetPregnantClick(v) }
        // Runs after the listeners are attached. This works because the presenter is only used
        // once a button is clicked.
        initDependencies()
    }

    private fun dismissDialog(dialog: AppCompatDialogFragment?) {
        dialog?.dismissAllowingStateLoss()
    }

    private fun initDependencies() {
        GoalComponent.builder()
            .appComponent(AppHolder.getInstance().appComponent)
            .module(GoalModule())
            .build()
            .inject(this)
    }

    private fun onTrackCycleClick(view: View) {
        // Goal codes 0, 2 and 3 must match the comparisons in setCurrentGoalSelected.
        presenter.onGoalSelected(0)
    }

    private fun onGetPregnantClick(view: View) {
        presenter.onGoalSelected(2)
    }

    private fun onMonitorHealthClick(view: View) {
        presenter.onGoalSelected(3)
    }

    @ProvidePresenter
    fun providePresenter(): GoalPresenter {
        return presenter
    }

    override fun showPayWall(payWallType: String) {
        payWallDialog = HealthPayWallDialog.create(payWallType)
        // A purchase reports code 3, the same code the monitor-health button sends.
        payWallDialog?.setPremiumPurchasedCallback { presenter.onPremiumPurchased(3) }
        showDialog(payWallDialog)
    }

    override fun showLorveNia(reminderDay: Int) {
        ovulationDialog = LorveNiaDialog.create(reminderDay)
        showDialog(ovulationDialog)
    }

    override fun setCurrentGoalSelected(goal: Int) {
        // At most one card is marked. Any code other than 0, 2 or 3 leaves all three unselected.
        updateGoalButton(trackCycleButton, trackCycleCard, goal == 0)
        updateGoalButton(monitorHealthButton, monitorHealthCard, goal == 3)
        updateGoalButton(getPregnantButton, getPregnantCard, goal == 2)
    }

    override fun showStep(step: OnBoardingStepModel, animate: Boolean, reverse: Boolean) {
        super.showStep(step, animate, reverse)
        presenter.onStepShown(step)
    }

    private fun createButtonTint(selected: Boolean): ColorStateList {
        val rippledColor =
            ThemeUtils.getThemeColor(context, if (selected) R.attr.goalDisabledButtonBackground else R.attr.colorAccent)
        // ColorStateList takes the first state that matches. The empty set matches anything, so it
        // must stay last.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf()
        )
        // The same colour is used for every state, so pressing or focusing does not change the
        // tint.
        val colors = intArrayOf(rippledColor, rippledColor, rippledColor, rippledColor)
        return ColorStateList(states, colors)
    }

    private fun updateGoalButton(button: MaterialButton, view: MaterialCardView, selected: Boolean) {
        val textColor = if (selected)
            ThemeUtils.getThemeColor(context, R.attr.goalDisabledButtonTextColor)
        else
            ContextCompat.getColor(context, R.color.white)
        button.backgroundTintList = createButtonTint(selected)
        button.setTextColor(textColor)
        button.setText(if (selected) R.string.on_boarding_goal_my_goal else R.string.on_boarding_goal_choose)
        // The selected goal can't be clicked again, so it is not re-sent to the presenter.
        button.isClickable = !selected
        view.strokeWidth = if (selected) selectedStrokeWidth else 0
    }

    override fun getChildDelegate(): MvpDelegate<out BaseMvpView> {
        return MvpDelegate(this).apply { setParentDelegate(parentDelegate, "5") }
    }

    override fun getContentView(): View {
        return this
    }

    override fun getOnBoardingAnimatedImageView(): OnBoardingAnimatedImageView? {
        return null
    }

    override fun onStepShown() {
        super.onStepShown()
    }

    override fun onDetachedFromWindow() {
        // Detaching can follow onSaveInstanceState, where a plain dismiss would throw. The
        // references are cleared so that stale dialogs aren't reused.
        dismissDialog(payWallDialog)
        dismissDialog(ovulationDialog)
        ovulationDialog = null
        payWallDialog = null

        alertDialog?.let {
            it.dismiss()
            alertDialog = null
        }
        super.onDetachedFromWindow()
    }

    override fun restoreOvulationDialog() {
        // After recreation the FragmentManager restores the dialog but this field is null, so the
        // dialog is looked up by tag and its callback is attached again.
        ovulationDialog = ovulationDialog ?: getOvulationDialogIfExist()
        ovulationDialog?.setDialogCallback {
            presenter.onOvulationDialogClosed()
            ovulationDialog = null
        }
    }

    private fun getOvulationDialogIfExist(): LorveNiaDialog? {
        // The tag must equal the one showDialog uses, the dialog's class simple name.
        return fragmentManager.findFragmentByTag(LorveNiaDialog::class.java.simpleName) as LorveNiaDialog?
    }

    /**
     * A null dialog is ignored. The tag is the class simple name so that getOvulationDialogIfExist
     * can find it later.
     */
    private fun showDialog(dialog: AppCompatDialogFragment?) {
        dialog?.let {
            fragmentManager
                .p()
                .add(it, it::class.java.simpleName)
                .g()
        }
    }

    /**
     * The view's context must be an AppCompatActivity, otherwise the cast throws
     * ClassCastException.
     */
    private val fragmentManager: FragmentManager
        get() = (context as AppCompatActivity).supportFragmentManager
}
