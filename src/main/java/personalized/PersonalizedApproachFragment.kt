/*
 * Onboarding step that shows text and a continue button, and hands its result back to the hosting
 * flow. A tap on the button only calls presenter.onContinue. When the presenter finishes the step,
 * completeStep posts the result through the parent fragment manager. The root layout of the
 * binding also serves as the toolbar container, so it can only be read after onCreateView.
 */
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
import injection.Injector
import personalizedapproach.PersonalizedApproachView
import scope.ScopeResult
import moxy.ktx.MoxyKtxDelegate
import javax.inject.Inject
import javax.inject.Provider

class PersonalizedApproachFragment : OnBoardingStepFragment(), PersonalizedApproachView {
 @Inject
 lateinit var  presenterProvider: Provider<PersonalizedApproachPresenter>

 override val presenter: PersonalizedApproachPresenter by MoxyKtxDelegate(
  mvpDelegate,
  PersonalizedApproachPresenter::class.java.name + ".presenter"
 ) { presenterProvider.get() }

 /**
  * Set in onCreateView; toolbarContainer reads it, so it must not be used before the view exists.
  */
 private lateinit var  binding: LinkedTextBinding2

 override val toolbarContainer: ConstraintLayout
  get() = binding.root

 override fun onAttach(context: Context) {
  // Injection comes before super.onAttach, so presenterProvider is set before the delegate can ask
  // it for a presenter.
  Injector.inject(this)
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
  // With no movement method, link spans in linkedText do not react to taps and the text does not
  // scroll.
  binding.linkedText.setMovementMethod(null)
 }

 private fun onNextClicked(v: View) {
  presenter.onContinue()
 }

 /**
  * Sent under the keys the hosting flow listens to.
  */
 override fun completeStep(result: ScopeResult) {
  // ScopeResult must be Serializable to be put into the Bundle. If no listener is registered yet,
  // the fragment manager keeps only the latest result for this key.
  parentFragmentManager.setFragmentResult(
   REQUEST_KEY_ON_BOARDING_STEP,
   Bundle().apply { putSerializable("on_boarding_step_result", result) }
  )
 }

 companion object {
  fun newInstance(toolbarConfig: OnBoardingToolbarConfig?): PersonalizedApproachFragment {
   val fragment = PersonalizedApproachFragment()
   // Arguments come from the base class helper, and the toolbar config may be null.
   fragment.setArguments(
    OnBoardingStepFragment.createArguments(
     toolbarConfig
    )
   )
   return fragment
  }
 }
}
