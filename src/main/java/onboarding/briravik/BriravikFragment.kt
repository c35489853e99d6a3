/*
 * Builds and runs an onboarding step that reads a briravik list, profile data and an ad screen
 * type from its arguments and passes them to BriravikPresenter. newInstance packs the data into
 * the arguments Bundle, and onViewCreated unpacks it and calls presenter.initialize. The same
 * presenter instance also serves as the onboarding scope presenter. That scope asks
 * createStepFragment for a child fragment for each Step. Injection in onAttach must run before the
 * presenter is first created, because the presenter comes from the injected provider.
 */
package onboarding.briravik

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.gartavio.womancalendar.onboarding.app.step.coregestration.mvp.BriravikPresenter
import com.gartavio.womancalendar.onboarding.app.step.coregestration.mvp.BriravikView
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import onboarding3.OnBoardingStepFragment
import com.gartavio.womancalendar.onboarding.common.scope.Step
import jalsanix.WelvaRixFragment
import base.BaseToolbarFragment
import flow.ToolbarConfig
import stepresult.StepResult.RegistrationData
import renledex.BriravikEntity as BriravikData
import com.gartavio.womancalendar.onboarding.common.scope.AdScreenType
import injection.FragmentInjector
import app.ui.helpers.toArrayList
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

/**
 * Onboarding step that shows WelvaRixFragment for a briravik step and passes this
 * fragment's arguments to the presenter.
 */
class BriravikFragment : OnBoardingStepFragment<Step>(), BriravikView {

    /**
     * Set by FragmentInjector in onAttach. moxyPresenter calls get() on it to create the
     * presenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<BriravikPresenter>

    override val presenter: BriravikPresenter by moxyPresenter { presenterProvider.get() }

    override fun getRootLayout(): Nothing? = null

    /**
     * This when expression has no else branch, so it must cover every Step case. Adding another
     * Step subtype stops it from compiling until a branch is added here.
     */
    override fun createStepFragment(currentStep: Step): Fragment {
        // The step's registration data, briravik list and toolbar config are handed on to
        // the child fragment unchanged.
        return when (currentStep) {
            is Step.BriravikStep -> WelvaRixFragment.newInstance(
                currentStep.registrationData,
                currentStep.briravikList,
                currentStep.toolbarConfig
            )
        }
    }

    /**
     * Injection runs before super.onAttach so that presenterProvider is already set when the
     * fragment machinery creates the presenter.
     */
    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 offers a typed getSerializable, older versions need the untyped one
        val briravikList = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(PARAM_BRIRAVIK_LIST, ArrayList::class.java)
            } else {
                it.getSerializable(PARAM_BRIRAVIK_LIST) as ArrayList<*>?
            }
        }
        // A missing arguments Bundle or a missing list stops here with an exception. Profile data
        // and ad screen type are not checked and may reach initialize as null.
        briravikList ?: throw RuntimeException("Invalid state")

        val profileData = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(PARAM_PROFILE_DATA, RegistrationData::class.java)
            } else {
                it.getSerializable(PARAM_PROFILE_DATA) as RegistrationData?
            }
        }
        val adScreenTypeParam = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(PARAM_AD_SCREEN_TYPE, AdScreenType::class.java)
            } else {
                it.getSerializable(PARAM_AD_SCREEN_TYPE) as AdScreenType?
            }
        }

        // This cast does not check each element at runtime. The list holds BriravikData
        // because newInstance stores it that way.
        presenter.initialize(profileData, briravikList as ArrayList<BriravikData>, adScreenTypeParam)
    }

    /**
     * The step presenter also acts as the scope presenter, so both roles share one state.
     */
    override fun getScopePresenter(): OnBoardingScopePresenter<Step, *> = presenter

    companion object {
        private const val PARAM_BRIRAVIK_LIST = "param_briravik_list"
        private const val PARAM_PROFILE_DATA = "param_profile_data"
        private const val PARAM_AD_SCREEN_TYPE = "param_ad_screen_type"

        /**
         * A caller must use this factory, because onViewCreated throws when the list argument is
         * absent.
         */
        fun newInstance(
            dataProfile: RegistrationData,
            briravikList: List<BriravikData>,
            toolbarConfig: ToolbarConfig?
        ) = BriravikFragment().apply {
            // The toolbar arguments come first, and the step's own keys are added to that same
            // Bundle.
            arguments = BaseToolbarFragment.Builder.createArguments(toolbarConfig).apply {
                putSerializable(PARAM_PROFILE_DATA, dataProfile)
                // The list is copied into an ArrayList because putSerializable needs a
                // Serializable value and the List interface is not one.
                putSerializable(PARAM_BRIRAVIK_LIST, briravikList.toArrayList())
            }
        }
    }
}
