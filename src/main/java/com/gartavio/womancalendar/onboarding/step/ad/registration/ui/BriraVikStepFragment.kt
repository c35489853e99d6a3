/*
 * Shows an onboarding registration form and hands every user action to the presenter, which drives
 * the form through the view methods below. onViewCreated reads the list of visible fields and any
 * earlier values from the arguments and passes them to presenter.initialize. It then wires the
 * four text fields, the rules checkbox and the continue button so that each one reports back to
 * the presenter. The presenter responds by toggling field visibility, enabling the button,
 * flagging invalid email or phone, prefilling text and posting the step result. Injection must run
 * in onAttach and inflation in onCreateView before any of this, because both lateinit fields are
 * read later.
 */
package com.gartavio.womancalendar.onboarding.step.ad.registration.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import basestep.BaseStepFragment
import com.google.android.material.checkbox.MaterialCheckBox
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.ad.registration.mvp.BriraVikPresenter
import app.binding.FrOnboardingAdRegistrationBinding
import app.onboarding3.ProfileField
import extensions.focusAndOpenKeyboard
import injection.FragmentInjector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import mn.RegistrationView
import stepresult.StepResult as OnBoardingStepResult
import stepresult.StepResultBundles
import flow.ToolbarConfig
import java.io.Serializable
import javax.inject.Inject

class BriraVikStepFragment : BaseStepFragment(), RegistrationView {
    /**
     * Filled by injection, then handed to Moxy through createPresenter, so Moxy and this field
     * refer to the same instance.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: BriraVikPresenter

    /**
     * Returns the injected field; calling it before onAttach's injection would throw an
     * uninitialized-lateinit error.
     */
    @ProvidePresenter
    fun createPresenter(): BriraVikPresenter = presenter

    override fun getRootLayout(): ViewGroup = binding.root

    override fun createBackAction(): () -> Unit = { presenter.onBack() }

    /**
     * The toolbar's skip button, configured in newInstance, skips the step instead of submitting
     * the form.
     */
    override fun createNextAction(): () -> Unit = { presenter.onSkipClicked() }

    /**
     * Assigned in onCreateView; getRootLayout and every view callback fail if they are called
     * before that.
     */
    private lateinit var binding: FrOnboardingAdRegistrationBinding

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means the presenter field is already set when the base
        // class's attach work runs.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_ad_registration, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 and later use the typed getSerializable overload, and older versions use the
        // untyped one. A missing arguments bundle or a missing key both yield null, which throws
        // here.
        val params = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("param_fields", Serializable::class.java)
            } else {
                it.getSerializable("param_fields")
            }
        } ?: throw RuntimeException("Invalid params!")
        // Optional; it is null when newInstance was given no earlier registration data.
        val data = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("param_fields_values", OnBoardingStepResult.RegistrationData::class.java)
            } else {
                it.getSerializable("param_fields_values") as OnBoardingStepResult.RegistrationData?
            }
        }

        // The element type is not checked at runtime; newInstance stores an
        // ArrayList<ProfileField> under this key.
        @Suppress("UNCHECKED_CAST")
        presenter.initialize(params as List<ProfileField>, data)

        binding.btnNext.setOnClickListener(this::onContinueClicked)

        // Each watcher sends the full text after every edit. setText in fillFields also fires
        // these watchers, so prefilled values reach the presenter as well.
        binding.edtFirstName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.onFirstNameChanged(s?.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.edtLastName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.onLastNameChanged(s?.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.edtEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.onEmailChanged(s?.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.onPhoneChanged(s?.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.edtEmail.focusAndOpenKeyboard()
        binding.edtPhone.focusAndOpenKeyboard()

        binding.cbRules.addOnCheckedStateChangedListener(this::onCheckboxChanged)
        // The rules string resource is parsed as HTML, and the movement method set below makes its
        // links respond to taps.
        binding.tvRules.text = HtmlCompat.fromHtml(
            getString(R.string.on_boarding_ad_rules),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        binding.tvRules.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onContinueClicked(view: View) {
        presenter.onContinueClicked()
    }

    private fun onCheckboxChanged(checkbox: MaterialCheckBox, state: Int) {
        // The state argument is ignored; only checked or unchecked is passed on.
        presenter.setChecked(checkbox.isChecked)
    }

    // region View
    override fun setNextEnabled(enabled: Boolean) {
        binding.btnNext.isEnabled = enabled
    }

    override fun setVisibleFields(fields: List<ProfileField>) {

        // Each input layout is shown only if its field is in the list, so an empty list hides all
        // four.
        binding.tilFirstName.visibility = if (fields.contains(ProfileField.FIRST_NAME)) View.VISIBLE else View.GONE
        binding.tilLastName.visibility = if (fields.contains(ProfileField.LAST_NAME)) View.VISIBLE else View.GONE
        binding.tilEmail.visibility = if (fields.contains(ProfileField.EMAIL)) View.VISIBLE else View.GONE
        binding.tilPhone.visibility = if (fields.contains(ProfileField.PHONE)) View.VISIBLE else View.GONE
    }

    override fun sendResult(result: OnBoardingStepResult) {
        // Delivered to whatever listener is registered for this request key on the parent fragment
        // manager.
        parentFragmentManager.setFragmentResult("on_boarding_step_request", StepResultBundles.toBundle(result))
    }

    // A blank error message marks the field as invalid without showing any text
    override fun showPhoneError(isValid: Boolean) {
        binding.tilPhone.error = if (isValid) null else " "
    }

    override fun showEmailError(isValid: Boolean) {
        binding.tilEmail.error = if (isValid) null else " "
    }

    /**
     * A null value leaves that field empty.
     */
    override fun fillFields(firstName: String?, lastName: String?, email: String?, phone: String?) {
        binding.edtFirstName.setText(firstName)
        binding.edtLastName.setText(lastName)
        binding.edtEmail.setText(email)
        binding.edtPhone.setText(phone)
    }
    //endregion

    companion object {
        /**
         * Takes an ArrayList so the list can be stored with putSerializable. The arguments also
         * carry a toolbar configuration with a skip button labelled from a string resource.
         */
        fun newInstance(
            fields: ArrayList<ProfileField>,
            data: OnBoardingStepResult.RegistrationData?
        ): BriraVikStepFragment {
            val fragment = BriraVikStepFragment()
            val args = Bundle()
            args.putSerializable("param_fields", fields)
            // A null value is stored as is and read back as null in onViewCreated.
            args.putSerializable("param_fields_values", data)
            args.putSerializable("param_toolbar_config", ToolbarConfig(buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_ad_skip)))
            fragment.arguments = args
            return fragment
        }
    }
}
