package device.sync

import analytics.events.UserPropertiesEvent
import app.auth2.BiometricService
import app.auth2.Reminder
import app.content2.TrackEventUseCase
import app.dradario.DradarioHolder
import com.gartavio.womancalendar.domain.auth.exception.BiometricNotProvidedException
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Turns biometric unlock on (pass type 2) or off (pass type 1) for the stored PIN. Turning it on
 * first asks the user to pass the biometric prompt, on the main thread; with nothing enrolled it
 * fails with BiometricNotProvidedException. Errors come wrapped in UseCaseException.
 */
class ChangeBiometricStateUseCase(
    private val profileRepository: DradarioHolder,
    private val trackEventUseCase: TrackEventUseCase,
    private val biometricService: BiometricService
) {

    fun execute(isEnabled: Boolean): Single<Reminder> {
        val confirmation = if (isEnabled) {
            Completable.create { emitter ->
                if (!biometricService.canAuthenticate()) {
                    emitter.onError(BiometricNotProvidedException(biometricService.getBiometricType()))
                } else {
                    val disposable = biometricService.authenticate()
                        .subscribe({ emitter.onComplete() }, { throwable -> emitter.onError(throwable) })
                    emitter.setCancellable { disposable.dispose() }
                }
            }.subscribeOn(AndroidSchedulers.mainThread())
                // The prompt answers on the main thread; the pass is saved back on io.
                .observeOn(Schedulers.io())
        } else {
            Completable.complete()
        }
        return confirmation
            .andThen(Single.fromCallable { savePass(isEnabled) })
            .onErrorResumeNext { throwable -> Single.error(UseCaseException.wrap(throwable)) }
    }

    private fun savePass(isEnabled: Boolean): Reminder {
        val profile = profileRepository.getCurrent()
        val pass = Reminder(if (isEnabled) 2 else 1, profile.reminder.password)
        profile.reminder = pass
        profileRepository.setCurrent(profile)
        trackEventUseCase.executeOrDefault(UserPropertiesEvent.builder().setPassword(pass.password).build(), null)
        return pass
    }
}
