package com.gartavio.womancalendar.settings.auth.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.databinding.DataBindingUtil
import app.binding.PinSettingsBinding
import app.ui.setStatusBarLight
import authsettings.AuthSettingsView
import base.BaseActivity
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.pin.setup.ui.PinSetupFragment
import com.gartavio.womancalendar.settings.auth.mvp.AuthSettingsPresenter
import dagger.android.AndroidInjection
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import onboarding7.AppTheme

/**
 * Lock settings: turns the PIN on or off, changes it, and turns biometric unlock on or off. In
 * the binding, settingsItem3 is the PIN switch, settingsItem2 the change-PIN row and
 * settingsItem1 the biometric switch.
 */
class AuthSettingsActivity : BaseActivity(), AuthSettingsView, PinSetupFragment.PinSetupListener {

    @Inject
    @InjectPresenter
    lateinit var presenter: AuthSettingsPresenter

    @Inject
    lateinit var theme: AppTheme

    private lateinit var binding: PinSettingsBinding

    @ProvidePresenter
    fun providePresenter(): AuthSettingsPresenter {
        // Returns the injected instance, so Moxy keeps that presenter instead of creating its own.
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // Set before super.onCreate and setContentView so the inflated views pick up the theme.
        setTheme(if (theme.isDark) R.style.WomanCalendar_Theme_OriginDark else R.style.WomanCalendar_Theme_OriginLight)

        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)

        binding = DataBindingUtil.setContentView(this, R.layout.ac_auth_settings)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.settingsItem3.setTitle(getString(R.string.settings_auth_pin))
        binding.settingsItem3.setSwitchListener { isChecked -> onPinSwitched(isChecked) }
        binding.settingsItem2.setTitle(getString(R.string.settings_auth_edit_pin))
        binding.settingsItem2.setOnClickListener { showPinSetup(true) }
        binding.settingsItem1.setSwitchListener { isChecked -> presenter.setBiometricEnabled(isChecked) }

        // A setup dialog restored after recreation reports back to this instance.
        (supportFragmentManager.findFragmentByTag(PinSetupFragment.TAG) as PinSetupFragment?)?.setPinSetupListener(this)
    }

    /**
     * Switching on asks for a new PIN; switching off clears the pass at once.
     */
    private fun onPinSwitched(isChecked: Boolean) {
        if (isChecked) {
            showPinSetup(false)
        } else {
            presenter.createDefaultPass()
        }
    }

    private fun showPinSetup(isEditMode: Boolean) {
        val pinSetupFragment = PinSetupFragment.newInstance(isEditMode, SOURCE)
        pinSetupFragment.setPinSetupListener(this)
        pinSetupFragment.show(supportFragmentManager, PinSetupFragment.TAG)
    }

    override fun onFinished() {
        presenter.reloadPass()
    }

    override fun setEditMode(editMode: Boolean) {
        binding.settingsItem2.visibility = if (editMode) View.VISIBLE else View.GONE
    }

    override fun showPassNotSet() {
        binding.settingsItem3.setSwitchState(false)
        binding.settingsItem2.visibility = View.GONE
        binding.settingsItem1.visibility = View.GONE
    }

    override fun setBiometricState(biometricType: Int, isBiometricEnabled: Boolean) {
        binding.settingsItem3.setSwitchState(true)
        binding.settingsItem2.visibility = View.VISIBLE
        // Type 0 means the device has no biometric hardware, so the row is not offered.
        if (biometricType == 0) {
            binding.settingsItem1.visibility = View.GONE
        } else {
            binding.settingsItem1.setTitle(
                getString(if (biometricType == 1) R.string.settings_auth_face else R.string.settings_auth_fingerprint)
            )
            binding.settingsItem1.setSwitchState(isBiometricEnabled)
            binding.settingsItem1.visibility = View.VISIBLE
        }
    }

    override fun showBiometricNotProvided() {
        binding.settingsItem1.setSwitchState(false)
        Toast.makeText(this, R.string.settings_auth_biometric_not_provided, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val SOURCE = "Settings"
    }
}
