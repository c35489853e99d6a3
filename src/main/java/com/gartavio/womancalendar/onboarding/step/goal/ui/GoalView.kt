/*
 * Lets the user pick one of three goals, sent to the presenter as codes 0 (track cycle), 2 (get
 * pregnant) and 3 (monitor health). The presenter answers with onSelectionChanged, which restyles
 * all three button and card pairs so that only the matching one looks selected. The presenter ends
 * the step through sendResult or onContinue, and both call completeStep. showPayWall opens a
 * paywall whose purchase callback selects goal 3, and dialogs are added through the activity's
 * support fragment manager and dismissed on detach.
 */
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
import com.gartavio.womancalendar.onboarding.step.ui.OnBoardingAnimatedImageView
import com.gartavio.womancalendar.onboarding.step.ui.OnBoardingStepView
import com.gartavio.womancalendar.paywall.health.ui.HealthPayWallDialog
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.MvpView
import stepresult.StepResult
import utils.DimensionUtils
import mp.ThemeUtils
import app.di2.Injector as AppHolder
import goaldi.DaggerGoalComponent
import goaldi.GoalModule
import vo.OnBoardingStepView as GoalMvpView

/**
 * Onboarding step for choosing a goal. It also hosts the paywall and alert dialogs and dismisses
 * them on detach.
 */
class GoalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OnBoardingStepView(context, attrs),
    GoalMvpView {

    @Inject
    @InjectPresenter
    lateinit var presenter: GoalPresenter

    private val trackCycleButton: MaterialButton
    private val monitorHealthButton: MaterialButton
    private val getPregnantButton: MaterialButton
    private val trackCycleCard: MaterialCardView
    private val monitorHealthCard: MaterialCardView
    private val getPregnantCard: MaterialCardView
    /**
     * Stroke width in pixels for the selected card's outline, computed once in init from 2 dp;
     * unselected cards get 0.
     */
    private var selectedStrokeWidth: Int = 0

    /**
     * Kept so onDetachedFromWindow can dismiss the paywall if it is still open.
     */
    private var payWallDialog: HealthPayWallDialog? = null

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
        // The presenter is only read from click handlers and the purchase callback, which run
        // after init completes, so injecting last is enough.
        initDependencies()
    }

    private fun dismissDialog(dialog: AppCompatDialogFragment?) {
        // dismissAllowingStateLoss also works after the activity has saved its state, where
        // dismiss would throw.
        dialog?.dismissAllowingStateLoss()
    }

    private fun initDependencies() {
        DaggerGoalComponent.builder()
            .appComponent(AppHolder.getInstance().appComponent)
            .goalModule(GoalModule())
            .build()
            .inject(this)
    }

    private fun onTrackCycleClick(view: View) {
        // Goal codes 0, 2 and 3 must match the comparisons in onSelectionChanged.
        presenter.selectGoal(0)
    }

    private fun onGetPregnantClick(view: View) {
        presenter.selectGoal(2)
    }

    private fun onMonitorHealthClick(view: View) {
        presenter.selectGoal(3)
    }

    @ProvidePresenter
    fun providePresenter(): GoalPresenter {
        return presenter
    }

    fun showPayWall(payWallType: String) {
        payWallDialog = HealthPayWallDialog.create(payWallType)
        // A completed purchase selects goal 3, the same code the monitor health button sends.
        payWallDialog?.setPremiumPurchasedCallback { presenter.selectGoal(3) }
        showDialog(payWallDialog)
    }

    override fun onSelectionChanged(goal: Int) {
        // Every pair is restyled on each call. With goal 3, only the monitor health pair is
        // selected, and a code other than 0, 2 or 3 leaves all three unselected.
        updateGoalButton(trackCycleButton, trackCycleCard, goal == 0)
        updateGoalButton(monitorHealthButton, monitorHealthCard, goal == 3)
        updateGoalButton(getPregnantButton, getPregnantCard, goal == 2)
    }

    override fun sendResult(result: StepResult) {
        completeStep()
    }

    override fun onContinue() {
        completeStep()
    }

    private fun createButtonTint(selected: Boolean): ColorStateList {
        val rippledColor =
            ThemeUtils.getThemeColor(context, if (selected) R.attr.goalDisabledButtonBackground else R.attr.colorAccent)
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf()
        )
        // All four states map to the same color, so pressing, focusing or checking does not change
        // the tint; the empty state set placed last matches any state.
        val colors = intArrayOf(rippledColor, rippledColor, rippledColor, rippledColor)
        return ColorStateList(states, colors)
    }

    private fun updateGoalButton(button: MaterialButton, view: MaterialCardView, selected: Boolean) {
        // A selected button gets the theme text color and the "my goal" label, and its card gets a
        // stroke of selectedStrokeWidth. An unselected button gets white text and the "choose"
        // label, and its card gets no stroke.
        val textColor = if (selected)
            ThemeUtils.getThemeColor(context, R.attr.goalDisabledButtonTextColor)
        else
            ContextCompat.getColor(context, R.color.white)
        button.backgroundTintList = createButtonTint(selected)
        button.setTextColor(textColor)
        button.setText(if (selected) R.string.on_boarding_goal_my_goal else R.string.on_boarding_goal_choose)
        // A selected button stops taking clicks, so its goal code cannot be sent again until
        // another goal is chosen.
        button.isClickable = !selected
        view.strokeWidth = if (selected) selectedStrokeWidth else 0
    }

    override fun getChildDelegate(): MvpDelegate<out MvpView> {
        // Child delegate id "5" separates this step's Moxy delegate from the other steps' ids.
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
        // Both dialogs are dismissed and their fields cleared before super, so neither stays shown
        // or referenced once the view leaves the window.
        dismissDialog(payWallDialog)
        payWallDialog = null

        alertDialog?.let {
            it.dismiss()
            alertDialog = null
        }
        super.onDetachedFromWindow()
    }

    /**
     * A null dialog is ignored. The tag is the class simple name.
     */
    private fun showDialog(dialog: AppCompatDialogFragment?) {
        dialog?.let {
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, though the addition can be lost if the activity is later restored.
            fragmentManager
                .beginTransaction()
                .add(it, it::class.java.simpleName)
                .commitAllowingStateLoss()
        }
    }

    private val fragmentManager: FragmentManager
        get() = (context as AppCompatActivity).supportFragmentManager
}
