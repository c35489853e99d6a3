package personalized

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.LinkedTextBinding2
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.planning.personalized.mvp.PersonalizedApproachPresenter
import base.ScreenView
import moxy.ktx.MoxyKtxDelegate
import javax.inject.Inject

class PersonalizedApproachFragment : OnBoardingStepFragment(), ScreenView {
 @Inject
 lateinit var  presenterProvider: si0.a_2<PersonalizedApproachPresenter>

 override val presenter: PersonalizedApproachPresenter by MoxyKtxDelegate(
  mvpDelegate,
  PersonalizedApproachPresenter::class.java.name + ".presenter"
 ) { presenterProvider.get() }

 private lateinit var  binding: LinkedTextBinding2

 /**
  * This reads the binding, so it fails if called before the view is inflated.
  */
 override fun getToolbarContainer(): ConstraintLayout {
  return binding.root
 }

 override fun onAttach(context: Context) {
  zg0.a_2.b(this)
  super.onAttach(context)
 }

 override  fun onCreateView(
  inflater: LayoutInflater,
  container: ViewGroup?,
  savedInstanceState: Bundle?
 ): View {
  binding =
   DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_planning_personalized, container, false)
  return binding.root
 }

 override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
  super.onViewCreated(view, savedInstanceState)
  binding.button.setOnClickListener { v -> onNextClicked(v) }
  // With no movement method the text does not handle link taps or scrolling itself.
  binding.linkedText.setMovementMethod(null)
 }

 /**
  * The clicked view is ignored; every click goes to the presenter in the same way.
  */
 private fun onNextClicked(v: View) {
  presenter.onContinueClicked()
 }

 companion object {
  /**
   * A null toolbar config is passed on unchanged in the step arguments.
   */
  fun newInstance(toolbarConfig: OnBoardingToolbarConfig?): PersonalizedApproachFragment {
   val fragment = PersonalizedApproachFragment()
   fragment.setArguments(
    OnBoardingStepFragment.createArgs(
     toolbarConfig
    )
   )
   return fragment
  }
 }
}
