/*
 * Drives the passcode and biometric settings screen. It reads the stored pass from the user
 * profile, or creates or changes one, and routes every such pass through verifyPass. A pass type
 * of 0 shows the not-set state; any other type loads biometric auth data on the io scheduler and
 * delivers it on the main thread. Rx subscriptions share one CompositeDisposable that onDestroy
 * clears. addRestrictionActionUseCase runs after a pass is created or reloaded, and after a
 * successful biometric change.
 */
package com.gartavio.womancalendar.settings.auth.mvp

import app.auth2.Reminder as BiometricPass
import device.sync.ChangeBiometricStateUseCase
import device.sync.GetBiometricAuthDataUseCase
import device.sync.SavePassUseCase
import authsettings.AuthSettingsView
import com.gartavio.womancalendar.domain.auth.exception.BiometricNotProvidedException
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import moxy.MvpPresenter
import app.dradario.UserProfile as Profile
import app.profile.interactor.GetUserUseCase as GetProfileUseCase
import restriction.AddRestrictionActionUseCase

class AuthSettingsPresenter(
    private val savePassUseCase: SavePassUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val getBiometricAuthDataUseCase: GetBiometricAuthDataUseCase,
    private val changeBiometricStateUseCase: ChangeBiometricStateUseCase,
    private val addRestrictionActionUseCase: AddRestrictionActionUseCase
) : MvpPresenter<AuthSettingsView>() {
    private val disposables = CompositeDisposable()

    fun setEditMode(editMode: Boolean) {
        viewState.setEditMode(editMode)
    }

    fun createDefaultPass() {
        // The params carry 0, null and "Settings"; execute returns the saved pass synchronously,
        // and it is then checked like any loaded pass.
        val params: SavePassUseCase.Params = SavePassUseCase.Params(0, null, "Settings")
        val pass = savePassUseCase.execute(params, null)
        verifyPass(pass)
        addRestrictionActionUseCase.execute(null, null)
    }

    fun reloadPass() {
        loadPassFromProfile()
        addRestrictionActionUseCase.execute(null, null)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPassFromProfile()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clearing disposes pending biometric subscriptions, so their callbacks cannot reach
        // viewState after the presenter is destroyed.
        disposables.clear()
    }

    fun setBiometricEnabled(isEnabled: Boolean) {
        // On success the returned pass is verified again so the view reflects the new state. On
        // error the view is told only when the cause is BiometricNotProvidedException, and other
        // errors change nothing.
        val changeBiometricStateDisposable: Disposable = changeBiometricStateUseCase.execute(isEnabled)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { pass ->
                    verifyPass(pass)
                    addRestrictionActionUseCase.execute(null, null)
                },
                { throwable ->
                    val isCausedByBiometric: Boolean = UseCaseException.isCausedBy(throwable, BiometricNotProvidedException::class.java)
                    if (isCausedByBiometric) {
                        viewState.showBiometricNotProvided()
                    }
                }
            )

        disposables.add(changeBiometricStateDisposable)
    }

    private fun loadPassFromProfile() {
        // A null profile throws here, so the exception propagates out of onFirstViewAttach or
        // reloadPass.
        val profile: Profile = getProfileUseCase.execute(null, null) ?: throw RuntimeException("Profile can't be null")

        val pass: BiometricPass = profile.reminder
        verifyPass(pass)
    }

    private fun verifyPass(pass: BiometricPass) {
        // Type 0 means no pass is set, and no async work is started for it.
        if (pass.passType == 0) {
            viewState.showPassNotSet()
        } else {
            // The pair's first and second values go to setBiometricState in that order; errors
            // carry the pass that started the check to showBiometricError.
            val verifyPassDisposable = getBiometricAuthDataUseCase.execute(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { value -> viewState.setBiometricState(value.first, value.second) },
                    { throwable -> showBiometricError(throwable, pass) }
                )

            disposables.add(verifyPassDisposable)
        }
    }

    private fun showBiometricError(throwable: Throwable, newPass: BiometricPass) {
        // The unchecked cast requires errors from getBiometricAuthDataUseCase to arrive as
        // UseCaseException.
        val useCaseException: UseCaseException = throwable as UseCaseException
        val cause = useCaseException.getWrappedThrowable()

        if (cause is BiometricNotProvidedException) {
            // The exception's reason is passed along with whether the pass type is 2: passType 2
            // gives (reason, true), and passType 1 gives (reason, false).
            viewState.setBiometricState(cause.reason, newPass.passType == 2)
        } else {
            // Any other wrapped cause resets the view to state 0 with biometrics off.
            viewState.setBiometricState(0, false)
        }
    }
}
