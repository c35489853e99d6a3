/*
 * A single onboarding step that collects up to four profile fields (first name, last name, email,
 * phone) plus a consent checkbox. newInstance packs a skip flag, the field list and optional
 * prefilled values into arguments. onViewCreated unpacks them, hands them to the presenter through
 * setFields, then attaches listeners so that each edit, tick and click goes to the presenter. The
 * presenter answers through the view methods here, which show fields, fill them in, mark errors
 * and enable the submit button. The final result is posted to the parent fragment manager as a
 * fragment result.
 */
package registration

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.binding.FrOnboardingAdRegistrationBinding
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.onboarding3.BriravikDataProfile as BriravikProfile
import app.onboarding3.ProfileField
import app.ui.helpers.dpToPxInt
import app.ui.helpers.setClearFocusOnDone
import com.google.android.material.checkbox.MaterialCheckBox
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.coregestrationProfile.mvp.BriraVikProfilePresenter
import app.validation.view.FieldValidationView as BriraVikProfileView
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import injection.Injector
import renledex.ProfileAnswerValue
import androidx.core.text.HtmlCompat
import scope.ScopeResult
import stepresult.StepResult.RegistrationData

class BriraVikProfileFragment : OnBoardingStepFragment(), BriraVikProfileView {

    companion object {

        /**
         * Extra bottom padding, in dp, placed under the email or phone input only while it shows
         * an error; it is converted to pixels with dpToPxInt.
         */
        private const val ERROR_PADDING_DP = 8
        private const val PARAM_CAN_SKIP = "param_can_skip"
        private const val PARAM_FIELDS = "param_fields"
        /**
         * Holds the prefilled BriravikProfile, which may be null.
         */
        private const val PARAM_FIELDS_VALUES = "param_fields_values"

        /**
         * Starts from the base step arguments for the toolbar config and adds this step's three
         * entries; onViewCreated reads them back under the same keys.
         */
        fun newInstance(
            canSkip: Boolean,
            fields: List<Pair<ProfileField, ProfileAnswerValue>>,
            data: BriravikProfile?,
            toolbarConfig: OnBoardingToolbarConfig?
        ) = BriraVikProfileFragment()
            .apply {
                arguments = OnBoardingStepFragment.createArguments(toolbarConfig).apply {
                    putBoolean(PARAM_CAN_SKIP, canSkip)
                    // Copied into an ArrayList because putSerializable needs a Serializable value,
                    // which the List interface does not guarantee.
                    putSerializable(PARAM_FIELDS, ArrayList(fields))
                    putSerializable(PARAM_FIELDS_VALUES, data)
                }
            }
    }

    /**
     * Filled by Injector.inject in onAttach; the presenter delegate below reads it.
     */
    @Inject
    lateinit var presenterProvider: Provider<BriraVikProfilePresenter>

    /**
     * Set in onCreateView, so toolbarContainer, addPhonePrefix and every view callback must run
     * only after the view exists, or they throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: FrOnboardingAdRegistrationBinding
    private var dialog: AlertDialog? = null

    override val toolbarContainer: ViewGroup
        get() = binding.root

    /**
     * Moxy's delegate asks the provider for a presenter and keeps that instance while the screen
     * is recreated, so the provider is not called on every recreation.
     */
    override val presenter: BriraVikProfilePresenter by moxyPresenter {
        presenterProvider.get()
    }

    // Joins the phone prefix shown by the layout with the typed number
    private fun addPhonePrefix(inputValue: Editable?): String? {
        // Null input sends null to the presenter, while empty input yields the prefix alone; for
        // example, prefix "+1" and typed "5551234" give "+15551234", and with no prefix only
        // "5551234".
        inputValue ?: return null

        return StringBuilder().apply {
            binding.tilPhone.prefixText?.let { append(it) }
            append(inputValue)
        }.toString()
    }

    private fun onContinueClick(view: View) {
        presenter.onSubmit()
    }

    /**
     * The int state from the listener is ignored; only isChecked is forwarded.
     */
    private fun onConsentChanged(checkbox: MaterialCheckBox, i: Int) {
        presenter.onAcceptedChanged(checkbox.isChecked)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.btnNext.isEnabled = enabled
    }

    /**
     * Name and email are written only while the input is empty, so prefilled values never
     * overwrite what the user typed. setText also fires the text watcher once it is attached,
     * which returns the value to the presenter.
     */
    override fun setFieldValue(field: ProfileField, value: String?) {
        when (field) {
            ProfileField.FIRST_NAME -> {
                if (binding.edtFirstName.text.isNullOrEmpty()) {
                    binding.edtFirstName.setText(value)
                }
            }
            ProfileField.LAST_NAME -> {
                if (binding.edtLastName.text.isNullOrEmpty()) {
                    binding.edtLastName.setText(value)
                }
            }
            ProfileField.EMAIL -> {
                if (binding.edtEmail.text.isNullOrEmpty()) {
                    binding.edtEmail.setText(value)
                }
            }
            // For PHONE the value becomes the prefix and not the number. Changing the prefix does
            // not fire the text watcher, so the combined number is sent again here by hand.
            ProfileField.PHONE -> {
                binding.tilPhone.prefixText = value
                presenter.onPhoneChanged(addPhonePrefix(binding.edtPhone.text))

                // A non-empty prefix hides the placeholder; a null or empty one leaves the
                // placeholder as it was.
                if (value.isNullOrEmpty().not()) {
                    binding.tilPhone.placeholderText = null
                }
            }
        }
    }

    /**
     * Only email and phone show errors; the error text and the extra bottom padding are switched
     * together, using 0 px when valid.
     */
    override fun setFieldValid(field: ProfileField, isValid: Boolean) {
        when (field) {
            ProfileField.EMAIL -> {
                binding.tilEmail.error = if (isValid.not()) {
                    requireContext().getString(R.string.on_boarding_ad_email_error)
                } else null

                binding.tilEmail.setPadding(
                    0, 0, 0,
                    if (isValid) 0 else ERROR_PADDING_DP.dpToPxInt()
                )
            }
            ProfileField.PHONE -> {
                binding.tilPhone.error = if (isValid.not()) {
                    requireContext().getString(R.string.on_boarding_ad_phone_error)
                } else null

                binding.tilPhone.setPadding(
                    0, 0, 0,
                    if (isValid) 0 else ERROR_PADDING_DP.dpToPxInt()
                )
            }
            else -> {}
        }
    }

    /**
     * A field missing from the list is GONE and takes no space; an empty list hides all four.
     */
    override fun showFields(fields: List<ProfileField>) {
        binding.tilFirstName.visibility = if (fields.contains(ProfileField.FIRST_NAME)) View.VISIBLE else View.GONE
        binding.tilLastName.visibility = if (fields.contains(ProfileField.LAST_NAME)) View.VISIBLE else View.GONE
        binding.tilEmail.visibility = if (fields.contains(ProfileField.EMAIL)) View.VISIBLE else View.GONE
        binding.tilPhone.visibility = if (fields.contains(ProfileField.PHONE)) View.VISIBLE else View.GONE
    }

    /**
     * The parent's listener must use the same request key and the bundle key
     * "on_boarding_step_result" to receive this result.
     */
    override fun showResult(result: ScopeResult) {
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY_ON_BOARDING_STEP,
            Bundle().apply { putSerializable("on_boarding_step_result", result) }
        )
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenterProvider is set before any later
        // lifecycle step can reach the presenter delegate.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is not attached to the container; the fragment manager adds the returned
        // root.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_onboarding_ad_registration,
            container, false
        )

        return binding.root
    }

    override fun onDetach() {
        dialog?.let {
            it.dismiss()
            dialog = null
        }

        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getBoolean returns false for a missing key, so the first check fails only when there are
        // no arguments at all. A missing field list throws, while missing prefilled values simply
        // pass null.
        presenter.setFields(
            arguments?.getBoolean(BriraVikProfileFragment.PARAM_CAN_SKIP)
                ?: throw RuntimeException("Invalid params!"),
            @Suppress("UNCHECKED_CAST")
            (if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed getSerializable(key, Class) overload is used; older
                // versions use the one-argument form and a cast.
                arguments?.getSerializable(
                    BriraVikProfileFragment.PARAM_FIELDS,
                    ArrayList::class.java
                )
            } else arguments?.getSerializable(BriraVikProfileFragment.PARAM_FIELDS) as ArrayList<*>?)
                as ArrayList<Pair<ProfileField, ProfileAnswerValue>>?
                ?: throw RuntimeException("Invalid params!"),
            (if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                // Any stored profile is reduced to a RegistrationData with its first name, last
                // name, email and phone number.
                arguments?.getSerializable(
                    BriraVikProfileFragment.PARAM_FIELDS_VALUES,
                    BriravikProfile::class.java
                )
            } else arguments?.getSerializable(BriraVikProfileFragment.PARAM_FIELDS_VALUES) as BriravikProfile?)
                ?.let { RegistrationData(it.firstName, it.lastName, it.email, it.phoneNumber) }
        )

        binding.btnNext.setOnClickListener { onContinueClick(it) }

        // Each watcher reports after every edit, so the presenter receives each intermediate
        // value, including an empty string when a field is cleared.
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

        // Unlike the other fields, phone text goes through addPhonePrefix, so the presenter always
        // receives prefix plus digits.
        binding.edtPhone.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                presenter.onPhoneChanged(addPhonePrefix(s))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.edtEmail.setClearFocusOnDone()
        binding.edtPhone.setClearFocusOnDone()

        binding.cbRules.addOnCheckedStateChangedListener { checkbox, i -> onConsentChanged(checkbox, i) }

        // The rules string is parsed as HTML; LinkMovementMethod makes its links respond to taps,
        // since without it they would show but do nothing.
        binding.tvRules.text = HtmlCompat.fromHtml(getString(R.string.on_boarding_ad_rules), 63)
        binding.tvRules.movementMethod = LinkMovementMethod.getInstance()
    }
}
