/*
 * Shows an onboarding step where the user picks one of three goal options (0, 4 or 5) and forwards
 * each button click to GoalPresenter, which calls back into onSelectionChanged to restyle the
 * buttons. The factory methods in the companion object store the edit-mode flag, source and
 * toolbar config in the arguments, and onViewCreated reads them and hands them to the presenter.
 * Step results are posted to the parent fragment manager under "on_boarding_step_request". The
 * presenter is injected in onAttach and also returned from createPresenter, so Moxy binds the same
 * instance.
 */
package com.gartavio.womancalendar.onboarding.step.goal.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.standalone.ui.StandaloneStepActivity
import com.gartavio.womancalendar.onboarding.step.goal.mvp.GoalPresenter
import mp.ThemeUtils
import ik.ContextUtils
import je.FrOnboardingStepGoalBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import basestep.BaseStepFragment
import vo.OnBoardingStepView
import goal.GoalEditSource as OnBoardingSource
import stepresult.StepResult as OnBoardingStepResult
import stepresult.StepResultBundles
import flow.ToolbarConfig
import injection.FragmentInjector
import app.permission2.PermissionsRequestType as PermissionRequestType
import javax.inject.Inject

class GoalFragment : BaseStepFragment(), OnBoardingStepView {

    /**
     * Filled by FragmentInjector in onAttach; createPresenter returns this same object, so the
     * Moxy binder reuses the injected instance rather than building a new one.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: GoalPresenter

    private lateinit var binding: FrOnboardingStepGoalBinding
    /**
     * Both tints are set only in onViewCreated, and updateOptionViews reads them, so
     * onSelectionChanged must not run before onViewCreated.
     */
    private lateinit var tintWhite: ColorStateList
    private lateinit var tintAccent: ColorStateList

    /**
     * Stays black until onViewCreated replaces it with the theme's colorAccent.
     */
    @ColorInt
    private var accentColor = Color.BLACK

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the presenter field is already set when the base
        // class lifecycle starts.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_goal, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnGoal0.setOnClickListener(this::onTab0Clicked)
        binding.btnGoal5.setOnClickListener(this::onTab5Clicked)
        binding.btnGoal4.setOnClickListener(this::onTab4Clicked)

        // For fragments from createDefault these keys are absent, giving isEditMode false and
        // source null; valueOf round-trips the enum name stored by createEditMode.
        val isEditMode = arguments?.getBoolean("is_edit_mode") ?: false
        val source = arguments?.getString("source")?.let { OnBoardingSource.valueOf(it) }
        presenter.setProfileData(isEditMode, source)

        val context = requireContext()
        accentColor = ThemeUtils.getThemeColor(context, android.R.attr.colorAccent)
        tintWhite = ColorStateList.valueOf(Color.WHITE)
        tintAccent = ColorStateList.valueOf(accentColor)
    }

    override fun getRootLayout(): ConstraintLayout = binding.clRoot
    override fun sendResult(result: OnBoardingStepResult) {
        // The result is wrapped by StepResultBundles and delivered to whichever listener the
        // parent registered for this request key.
        parentFragmentManager.setFragmentResult("on_boarding_step_request", StepResultBundles.toBundle(result))
    }

    override fun onContinue() {
        // With a resolvable activity, the host is cast to StandaloneStepActivity and the default
        // result is passed as the permission request's callback; otherwise the result is sent at
        // once.
        val activity = context?.let { ContextUtils.getActivity(it) }
        if (activity != null) {
            (activity as StandaloneStepActivity)
                .permissionRequestDelegate
                .requestPermissions(
                    PermissionRequestType.All,
                    { presenter.sendDefaultResult() })
        } else {
            presenter.sendDefaultResult()
        }
    }

    override fun onSelectionChanged(selection: Int) {
        // Selection 4 highlights btnGoal4 and 5 highlights btnGoal5; any other value, including 0,
        // highlights btnGoal0, so exactly one button always shows as selected.
        when (selection) {
            4 -> updateOptionViews(false, true, false)
            5 -> updateOptionViews(true, false, false)
            else -> updateOptionViews(false, false, true)
        }
    }

    override fun createBackAction(): () -> Unit = { presenter.onCloseClick() }

    @ProvidePresenter
    fun createPresenter(): GoalPresenter = presenter

    private fun onTab0Clicked(view: View) = presenter.selectGoal(0)

    private fun onTab4Clicked(view: View) = presenter.selectGoal(4)

    private fun onTab5Clicked(view: View) = presenter.selectGoal(5)

    /**
     * The selected button gets a visible indicator, a white background, accent text, a check icon
     * and the "selected" title; each other button gets the inverse colors, icon resource 0 and the
     * "select" title.
     */
    private fun updateOptionViews(
        isTab5Selected: Boolean,
        isTab4Selected: Boolean,
        isTab0Selected: Boolean
    ) {
        binding.goal5Indicator.visibility = getVisibility(isTab5Selected)
        binding.goal4Indicator.visibility = getVisibility(isTab4Selected)
        binding.goal0Indicator.visibility = getVisibility(isTab0Selected)

        binding.btnGoal5.backgroundTintList = getBackgroundTint(isTab5Selected)
        binding.btnGoal4.backgroundTintList = getBackgroundTint(isTab4Selected)
        binding.btnGoal0.backgroundTintList = getBackgroundTint(isTab0Selected)

        binding.btnGoal5.setTextColor(getTextColor(isTab5Selected))
        binding.btnGoal4.setTextColor(getTextColor(isTab4Selected))
        binding.btnGoal0.setTextColor(getTextColor(isTab0Selected))

        binding.btnGoal5.setIconResource(getIconResId(isTab5Selected))
        binding.btnGoal4.setIconResource(getIconResId(isTab4Selected))
        binding.btnGoal0.setIconResource(getIconResId(isTab0Selected))

        binding.btnGoal5.setText(getTitleResId(isTab5Selected))
        binding.btnGoal4.setText(getTitleResId(isTab4Selected))
        binding.btnGoal0.setText(getTitleResId(isTab0Selected))
    }

    @DrawableRes
    private fun getIconResId(selected: Boolean): Int = if (selected) R.drawable.ic_check_rounded_24 else 0

    @StringRes
    private fun getTitleResId(selected: Boolean): Int =
        if (selected) R.string.on_boarding_title_step_goal_new_selected else R.string.on_boarding_title_step_goal_new_select

    private fun getTextColor(selected: Boolean): ColorStateList? = if (selected) tintAccent else tintWhite

    private fun getBackgroundTint(selected: Boolean): ColorStateList? = if (selected) tintWhite else tintAccent

    /**
     * INVISIBLE rather than GONE keeps each hidden indicator's space, so the layout does not shift
     * when the selection moves.
     */
    private fun getVisibility(selected: Boolean): Int = if (selected) View.VISIBLE else View.INVISIBLE

    companion object {
        /**
         * Only the toolbar config is stored, so this fragment opens outside edit mode with no
         * source.
         */
        fun createDefault(): GoalFragment {
            val fragment = GoalFragment()
            val args = Bundle()
            args.putSerializable("param_toolbar_config", ToolbarConfig())
            fragment.arguments = args
            return fragment
        }

        fun createEditMode(source: OnBoardingSource?): GoalFragment {
            val fragment = GoalFragment()
            val args = Bundle()
            args.putBoolean("is_edit_mode", true)
            if (source != null) {
                // A null source is left out of the bundle and is read back as null in
                // onViewCreated.
                args.putString("source", source.name)
            }
            args.putSerializable("param_toolbar_config", ToolbarConfig())
            fragment.arguments = args
            return fragment
        }

    }
}
