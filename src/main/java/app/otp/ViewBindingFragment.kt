/*
 * Fragment for SPayViewModel whose view is a FragmentContainerView inflated from a layout
 * resource. It takes its view-model factory and target converter from the SDK component, and it
 * observes view-model commands while started.
 */
package app.otp

import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.i_2

class ViewBindingFragment : BaseViewModelFragment<SPayViewModel, ContainerBinding>() {
    override val viewModelClass: Class<SPayViewModel> = SPayViewModel::class.java

    override fun inflateBinding(): ContainerBinding {
        // Inflated with no parent, so the root must be a FragmentContainerView or the cast below
        // fails.
        val view = layoutInflater.inflate(i_2.l, null, false) ?: throw NullPointerException("rootView")
        return ContainerBinding(view as FragmentContainerView)
    }

    override fun inject() {
        // Nothing is injected when the component is null.
        SdkComponentHolder.component?.let { appComponent ->
            viewModelFactory = appComponent.coreComponent.viewModelFactoryProvider.get()
            targetConverter = appComponent.coreComponent.targetConverterProvider.get()
        }
    }

    override fun observeViewModel() {
        val commands = dn0.i_2.y(requireViewModel().commands)
        // Commands are collected by InitialStateCollector, with this fragment as both lifecycle
        // owner and receiver.
        lifecycleScope.launch(
            block = InitialStateCollector(this, Lifecycle.State.STARTED, commands, this)
        )
    }
}
