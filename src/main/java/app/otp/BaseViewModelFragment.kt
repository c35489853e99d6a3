package app.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import spay.sdk.api.SPaySdkInitConfig

/**
 * Base of the pay-with-bank screens: inject() runs in onCreate, then the view model is taken;
 * the binding lives from onCreateView to onDestroyView.
 */
abstract class BaseViewModelFragment<VM : ViewModel, B : ViewBinding> : Fragment() {

    abstract val viewModelClass: Class<VM>

    lateinit var viewModel: VM

    var viewBinding: B? = null

    lateinit var paymentOptions: SPaySdkInitConfig

    lateinit var otpSettings: OtpSettings

    /**
     * Set by inject() where the SDK component gives one; the view model is then made by it.
     */
    var viewModelFactory: ViewModelProvider.Factory? = null

    /**
     * Set by inject() where the SDK component gives one; unset otherwise.
     */
    var targetConverter: TargetConverter? = null

    abstract fun inflateBinding(): B

    abstract fun inject()

    fun requireViewModel(): VM = viewModel

    open fun setupClickListeners() {}

    open fun observeViewModel() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        super.onCreate(savedInstanceState)
        val factory = viewModelFactory
        viewModel = (if (factory != null) ViewModelProvider(this, factory) else ViewModelProvider(this))[viewModelClass]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = inflateBinding()
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        observeViewModel()
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }
}
