/*
 * Hosts one child fragment at a time and swaps it as the presenter calls the PromptView methods.
 * Each prompt callback picks a ViewState, and showState maps that state to a child fragment and
 * replaces the container with a fade. Child fragments report back through a fragment result; only
 * an INITIAL result is forwarded to the presenter. The self-care action travels from the factory
 * into the arguments bundle and is read back when the DEFAULT child is built.
 */
package selfcare

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.FragmentContainerBinding
import app.di.selfcare2.SelfCareFragment
import injection.Injector
import app.prompt.PromptView
import app.selfcare2.SelfCareV2Fragment
import app.ui.selfcare.SelfCareInitialFragment
import ui.selfcare.SelfCareLoadingFragment
import cycle.types.AddItemType as SelfcareAction
import com.gartavio.womancalendar.root.ui.RootActivity
import com.gartavio.womancalendar.selfcare.entry.mvp.SelfCareEntryPresenter
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import ru.evtatia.sdk.auth.R

class SelfCareEntryFragment : MvpAppCompatFragment(), PromptView {

    /**
     * Created on first access through the injected provider, so presenterProvider must be set
     * before then.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var presenterProvider: Provider<SelfCareEntryPresenter>

    private lateinit var binding: FragmentContainerBinding

    enum class ViewState {
        INITIAL,
        LOADING,
        DEFAULT,
        DEFAULT_V2
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the provider is already set when the presenter
        // delegate first asks for it.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here; the fragment manager attaches the
        // returned root.
        binding = DataBindingUtil.inflate(
            inflater,
            com.gartavio.womancalendar.R.layout.fr_fragment_container,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered on the child manager, so only results posted by child
        // fragments under this key arrive here.
        childFragmentManager.setFragmentResultListener("selfcare_state_request", this) { _, bundle ->
            onStateResult(bundle)
        }
    }

    private fun onStateResult(bundle: Bundle) {
        // On API 33 and later the typed getSerializable overload is used; older versions fall back
        // to the untyped call with a nullable cast.
        val state = if (Build.VERSION.SDK_INT >= 33)
            bundle.getSerializable("selfcare_state_result", ViewState::class.java)
        else
            @Suppress("DEPRECATION") bundle.getSerializable("selfcare_state_result") as ViewState?
        when (state) {
            // Only INITIAL triggers the presenter. Every other state, or a missing value, is
            // ignored.
            ViewState.INITIAL -> presenter.onContinueClick()
            ViewState.DEFAULT_V2,
            ViewState.LOADING,
            ViewState.DEFAULT,
            null -> Unit
        }
    }

    override fun showSkipPrompt() {
        showState(ViewState.DEFAULT_V2)
    }

    override fun showSavePrompt() {
        // Hides the navigation over 250 ms while the loading child is shown.
        showState(ViewState.LOADING)
        (activity as? RootActivity)?.setNavigationVisible(false, 250)
    }

    /**
     * Restores the navigation only; the current child fragment stays as it is.
     */
    override fun showDismissPrompt() {
        (activity as? RootActivity)?.setNavigationVisible(true, 250L)
    }

    override fun showRetryPrompt() {
        showState(ViewState.DEFAULT)
    }

    override fun showDonePrompt() {
        showState(ViewState.INITIAL)
    }

    private fun showState(state: ViewState) {
        // Read on every call, but only the DEFAULT branch uses it.
        val selfCareAction = readSelfCareAction()
        val fragment: MvpAppCompatFragment = when (state) {
            ViewState.INITIAL -> SelfCareInitialFragment.create()
            ViewState.LOADING -> SelfCareLoadingFragment.newInstance()
            ViewState.DEFAULT -> SelfCareFragment.newInstance(selfCareAction)
            ViewState.DEFAULT_V2 -> SelfCareV2Fragment.newInstance()
        }

        // Replace drops any current child, so only one child occupies the container.
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            replace(com.gartavio.womancalendar.R.id.fragmentContainer, fragment)
        }.commit()
    }

    private fun readSelfCareAction(): SelfcareAction? {
        // A missing key gives null, while a string that is not a constant name makes valueOf throw
        // IllegalArgumentException.
        return arguments?.getString("self_care_action")?.let { SelfcareAction.valueOf(it) }
    }

    companion object Factory {

        fun newInstance(selfCareAction: SelfcareAction?): SelfCareEntryFragment {
            val fragment = SelfCareEntryFragment()
            val bundle = Bundle()
            // With a null action the key is left out, so readSelfCareAction later returns null.
            if (selfCareAction != null) {
                bundle.putString("self_care_action", selfCareAction.name)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
