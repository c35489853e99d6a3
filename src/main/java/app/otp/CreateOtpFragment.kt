/*
 * Shows the create-OTP screen and links it to CreateOtpViewModel. It inflates the layout by hand
 * and fails early if a required child view is missing. It takes its dependencies from
 * ComponentRegistry and turns button clicks, onStart and onStop into view-model events. It
 * collects the view model's state, event and error flows in lifecycleScope, each with STARTED as
 * the minimum lifecycle state.
 */
package app.otp

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import npi.spay.MissingBindingException
import ru.evtatia.sdk.kassa.payments.h_2
import ru.evtatia.sdk.kassa.payments.i_2
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class CreateOtpFragment : BaseViewModelFragment<CreateOtpViewModel, CreateOtpBinding>() {

    override val viewModelClass = CreateOtpViewModel::class.java

    lateinit var router: OtpRouter

    override fun inflateBinding(): CreateOtpBinding {
        // Inflated with no parent and not attached, so the root comes back as the layout's own
        // root view.
        val view = layoutInflater.inflate(i_2.D, null, false)
        // Every required child view is looked up in turn; the id of the first missing one is reported
        var id = h_2.n1
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
        if (imageView != null) {
            id = h_2.o1
            val titleView = ViewBindings.findChildViewById<SPayTextView>(view, id)
            if (titleView != null) {
                id = h_2.p1
                if (ViewBindings.findChildViewById<SPayTextView>(view, id) != null) {
                    id = h_2.q1
                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) != null) {
                        id = h_2.r1
                        val secondaryButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                        if (secondaryButton != null) {
                            id = h_2.s1
                            val primaryButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                            if (primaryButton != null) {
                                // Reached only when all six lookups succeed; the views at h_2.p1
                                // and h_2.q1 must exist but are not kept in the binding.
                                return CreateOtpBinding(
                                    view as ConstraintLayout,
                                    imageView,
                                    titleView,
                                    secondaryButton,
                                    primaryButton
                                )
                            }
                        }
                    }
                }
            }
        }
        // At this point id holds the first lookup that returned null, so the message names exactly
        // that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun inject() {
        val holder = ComponentRegistry.holder
        // With no holder registered nothing is assigned, and the lateinit router stays
        // uninitialized until something else sets it.
        if (holder != null) {
            paymentOptions = holder.component.paymentOptionsProvider.get()
            otpSettings = holder.component.otpSettingsProvider.get()
            router = holder.component.router()
        }
    }

    override fun setupClickListeners() {
        // Throws if the binding does not exist yet, so listeners can only be set once the view has
        // been inflated.
        val binding = viewBinding ?: throw MissingBindingException
        binding.primaryButton.setOnClickListener { onPrimaryButtonClick(it) }
        binding.secondaryButton.setOnClickListener { onSecondaryButtonClick(it) }
    }

    override fun observeViewModel() {
        val binding = viewBinding ?: throw MissingBindingException
        // Each flow is handed to its own collector, launched in lifecycleScope with STARTED as the
        // minimum state.
        val stateFlow = dn0.i_2.y(viewModel.state)
        val minState = Lifecycle.State.STARTED
        lifecycleScope.launch(block = CreateOtpStateCollector(this, minState, stateFlow, null, binding))

        val eventFlow = dn0.i_2.y(viewModel.events)
        // The event collector gets the fragment a second time as an extra argument, alongside the
        // binding.
        lifecycleScope.launch(block = CreateOtpEventCollector(this, minState, eventFlow, null, binding, this))

        val errorFlow = dn0.i_2.y(viewModel.errors)
        lifecycleScope.launch(block = CreateOtpErrorCollector(this, minState, errorFlow, null, this))
    }

    private fun onPrimaryButtonClick(view: View) {
        viewModel.onEvent(PrimaryAction)
    }

    private fun onSecondaryButtonClick(view: View) {
        viewModel.onEvent(SecondaryAction)
    }

    override fun onStart() {
        super.onStart()
        // Sent on every start, so the view model sees one StartEvent and one StopEvent each time
        // the screen becomes visible and then hidden.
        viewModel.onEvent(StartEvent)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onEvent(StopEvent)
    }
}
