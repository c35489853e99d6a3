/*
 * An onboarding scope fragment for the Briravik step. newInstance packs the toolbar config,
 * profile and list into its arguments, and onAttach injects the presenter provider. On view
 * creation the arguments are read back and handed to the presenter's initialize. The presenter
 * comes from MoxyKtxDelegate using the injected provider, so presenterProvider must be set before
 * the presenter is first read. Each BriravikStep the scope asks for becomes a WelvaRixFragment.
 */
package dravelio

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.gartavio.womancalendar.onboarding.common.scope.AdScreenType
import app.annotation.MethodMarker
import com.gartavio.womancalendar.onboarding.app.step.coregestration.mvp.BriravikView as BriravikScopeView
import base.OnBoardingScopeFragment
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import com.gartavio.womancalendar.onboarding.app.step.coregestration.mvp.BriravikPresenter
import app.onboarding3.BriravikDataProfile as BriravikProfile
import renledex.BriravikEntity
import app.ui.helpers.toArrayList
import moxy.ktx.MoxyKtxDelegate
import jalsanix.WelvaRixFragment
import javax.inject.Provider
import com.gartavio.womancalendar.onboarding.common.scope.Step as BriravikStep
import stepresult.StepResult.RegistrationData
import injection.Injector
import javax.inject.Inject

/**
 * Reads the profile, briravik list and ad screen type from its arguments and passes them to the
 * presenter; child steps come from createStepFragment.
 */
class BriravikFragment : OnBoardingScopeFragment<BriravikStep>(), BriravikScopeView {

    companion object {
        @MethodMarker
        fun newInstance(
            dataProfile: BriravikProfile,
            briravikList: List<BriravikEntity>,
            toolbarConfig: OnBoardingToolbarConfig?
        ): BriravikFragment {
            val fragment = BriravikFragment()
            // createArguments starts the bundle with the toolbar config, and the profile and list
            // entries are added to that same bundle.
            val args = OnBoardingStepFragment.createArguments(toolbarConfig)
            args.putSerializable(PARAM_PROFILE_DATA, dataProfile)
            // The list is converted with toArrayList so it can be stored with putSerializable,
            // which needs a Serializable value.
            args.putSerializable(PARAM_BRIRAVIK_LIST, briravikList.toArrayList())
            fragment.arguments = args
            return fragment
        }

        /**
         * Bundle keys read back in onViewCreated.
         */
        private const val PARAM_PROFILE_DATA = "param_profile_data"
        private const val PARAM_BRIRAVIK_LIST = "param_briravik_list"
        private const val PARAM_AD_SCREEN_TYPE = "param_ad_screen_type"
    }

    @Inject
    lateinit var presenterProvider: Provider<BriravikPresenter>
    /**
     * The factory lambda calls presenterProvider.get(), so it depends on injection having run
     * first.
     */
    override val presenter: BriravikPresenter by MoxyKtxDelegate(mvpDelegate, BriravikPresenter::class.java.name + ".presenter") { presenterProvider.get() }

    /**
     * Returns null, so this fragment supplies no toolbar container.
     */
    override val toolbarContainer: Nothing?
        get() = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenterProvider is set before the base
        // class's onAttach runs.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From API 33 the typed getSerializable overload is used. Older versions use the
        // deprecated untyped call plus a nullable cast, which yields null when the key is absent.
        // The same pattern repeats for the profile and the ad screen type.
        val list = if (Build.VERSION.SDK_INT >= 33) arguments?.getSerializable(PARAM_BRIRAVIK_LIST, ArrayList::class.java)
        else @Suppress("DEPRECATION") (arguments?.getSerializable(PARAM_BRIRAVIK_LIST) as ArrayList<*>?)
        val dataProfile = if (Build.VERSION.SDK_INT >= 33) arguments?.getSerializable(
            PARAM_PROFILE_DATA,
            BriravikProfile::class.java
        ) else @Suppress("DEPRECATION") (arguments?.getSerializable(PARAM_PROFILE_DATA) as BriravikProfile?)
        val adScreenType = if (Build.VERSION.SDK_INT >= 33) arguments?.getSerializable(PARAM_AD_SCREEN_TYPE, AdScreenType::class.java)
        else @Suppress("DEPRECATION") (arguments?.getSerializable(PARAM_AD_SCREEN_TYPE) as AdScreenType?)
        // A missing list throws; a null profile or ad screen type is passed on as is. The cast to
        // MutableList<BriravikEntity> is unchecked.
        list?.let {
                // The profile is reduced to first name, last name, email and phone number for
                // RegistrationData.
                presenter.initialize(
                    dataProfile?.let { p -> RegistrationData(p.firstName, p.lastName, p.email, p.phoneNumber) },
                    it as MutableList<BriravikEntity>,
                    adScreenType
                )
        } ?: throw RuntimeException("Invalid state")
    }

    override fun createStepFragment(step: BriravikStep): Fragment {
        // The when must cover every BriravikStep; BriravikStep is the only case and opens
        // WelvaRixFragment.
        return when (step) {
            is BriravikStep.BriravikStep -> WelvaRixFragment.newInstance(step.registrationData, step.briravikList, step.toolbarConfig)
        }
    }
}
