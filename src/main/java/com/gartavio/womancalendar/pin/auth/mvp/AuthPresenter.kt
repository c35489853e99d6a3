/*
 * Runs the PIN and biometric unlock screen for an AuthView. The first view attach loads the
 * profile and throws if there is none. It then reads the biometric type, marks biometry enabled
 * only when the profile's reminder passType equals 2, starts a biometric attempt and picks the
 * title for the current mode. setAuthMode must set authMode before that first attach to affect the
 * title, and authMode also decides whether back exits the app or cancels. Biometric subscriptions
 * gather in one CompositeDisposable that is disposed when the presenter is destroyed.
 */
package com.gartavio.womancalendar.pin.auth.mvp

import authmode.AuthMode
import device.sync.AuthViaBiometricUseCase
import device.sync.GetEncryptedPinUseCase
import device.sync.GetAvailableBiometricTypeUseCase as PinStore
import device.sync.ValidatePinUseCase
import authview.AuthView
import com.gartavio.womancalendar.domain.auth.exception.AuthCanceledException
import com.gartavio.womancalendar.domain.auth.exception.AuthException
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import io.reactivex.disposables.CompositeDisposable
import moxy.MvpPresenter
import app.profile.interactor.GetUserUseCase as GetProfileUseCase
import restriction.AddRestrictionActionUseCase
import app.dradario.UserProfile as Profile
import app.feedback.FeedbackUtils.FeedbackType
import app.feedback.toFeedbackData

public class AuthPresenter(
    private val getProfileUseCase: GetProfileUseCase,
    private val validatePinUseCase: ValidatePinUseCase,
    private val getEncryptedPinUseCase: GetEncryptedPinUseCase,
    private val authViaBiometricUseCase: AuthViaBiometricUseCase,
    private val addRestrictionActionUseCase: AddRestrictionActionUseCase,
    private val getAvailableBiometricTypeUseCase: PinStore,
) : MvpPresenter<AuthView>() {
    private val disposables: CompositeDisposable = CompositeDisposable()

    private var authMode: AuthMode = AuthMode.AUTH
    private var profile: Profile? = null
    private var biometricType: Int = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        profile = getProfileUseCase.execute(null, null)
            ?: throw RuntimeException("Profile not found")
        biometricType = getAvailableBiometricTypeUseCase.execute(null, 0)
        val isBiometryEnabled = profile!!.reminder.passType == 2

        viewState.setBiometricState(biometricType, isBiometryEnabled)

        subscribeToBiometric()
        showPinScreenForMode()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops pending biometric callbacks from reaching the view state after the
        // presenter is gone.
        disposables.dispose()
    }

    override fun detachView(view: AuthView?) {
        // In any mode other than AUTH, every detach also sends cancel to the view state.
        if (authMode !== AuthMode.AUTH) {
            viewState.cancel()
        }
        super.detachView(view)
    }

    public fun setAuthMode(mode: AuthMode) {
        authMode = mode
    }

    private fun showPinScreenForMode() {
        if (authMode === AuthMode.EDIT_PIN) {
            viewState.showOldPinTitle()
        } else {
            viewState.showEnterPinTitle()
        }
    }

    public fun startBiometric() {
        subscribeToBiometric()
    }

    /**
     * Each call adds another subscription without disposing earlier ones, so calling
     * startBiometric after the attach attempt leaves both held until onDestroy.
     */
    private fun subscribeToBiometric() {
        disposables.add(authViaBiometricUseCase.execute(null)
            .subscribe(
                { viewState.finishAuthorized() },
                { ignore ->
                    when (ignore) {
                        is UseCaseException -> {
                            // Example: a wrapped AuthCanceledException shows nothing, another
                            // wrapped AuthException shows its message, and any other wrapped cause
                            // turns the biometric option off, as a non-UseCaseException does.
                            val cause = ignore.wrappedThrowable
                            if (cause is AuthException) {
                                if (cause is AuthCanceledException) {
                                    // a canceled prompt needs no feedback
                                } else {
                                    viewState.showFingerprintError(cause.message)
                                }
                            } else {
                                viewState.setBiometricState(biometricType, false)
                            }
                        }
                        else -> {
                            viewState.setBiometricState(biometricType, false)
                        }
                    }
                }
            )
        )
    }

    public fun onCancelOrBack() {
        if (authMode === AuthMode.AUTH) {
            viewState.exitApp()
        } else {
            viewState.cancel()
        }
    }

    public fun checkPin(pin: String) {
        val valid = validatePinUseCase.execute(pin, false)
        if (valid) {
            viewState.animatePinMismatch()
        } else {
            viewState.showPinInvalid()
        }
    }

    public fun onForgotPin() {
        viewState.showRestoreDialog()
    }

    public fun showEncryptedPin() {
        // Both use cases run even when profile is still null before the first attach; only the
        // feedback step waits for a loaded profile.
        val encryptedPin = getEncryptedPinUseCase.execute(profile, null)
        addRestrictionActionUseCase.execute(null, null)
        profile?.let {
            viewState.showFeedback(it.toFeedbackData(FeedbackType.PIN, encryptedPin))
        }
    }
}
