/*
 * Registers the user's first name, email and phone with the data registrar for the FREEDOM consent
 * option, as an Rx Completable. It reads the profile and saves the option's id as the profile
 * note. It then calls registerData with the profile's userId and age. Only after that completes
 * does it refresh the profile params.
 */
package app.onboarding4

import app.common.CompletableUseCase
import app.onboarding3.ConsentOption
import app.onboarding3.DataRegistrar
import app.params3.UpdateProfileParamUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.UpdateUserUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import kotlinx.coroutines.rx2.rxCompletable
import io.reactivex.Completable
import io.reactivex.Single

class RegisterFreedomDataUseCase(
    private val updateProductParamsUseCase: UpdateProfileParamUseCase,
    private val briravikService: DataRegistrar,
    private val saveProfileUseCase: UpdateUserUseCase,
    private val getProfileUseCase: GetUserUseCase
) : CompletableUseCase<RegisterFreedomDataUseCase.Param>() {

    override fun execute(param: Param?): Completable {
        // A null param fails at once with a ValidationException, and the profile is never read.
        return if (param == null) {
            Completable.error(ValidationException("Invalid params"))
        } else {
            // fromCallable defers reading the profile until subscription, so nothing runs before
            // the Completable is subscribed.
            Single.fromCallable({
                getProfileUseCase.execute(null)
            }).flatMapCompletable({
                saveProfileUseCase.executeRaw(
                    UpdateUserUseCase.UpdateUserParams().UpdateUserParamsBuilder()
                        .setNote(ConsentOption.FREEDOM.id).build()
                )
                briravikService.registerData(
                    userId = it.userId,
                    partners = listOf(ConsentOption.FREEDOM.id),
                    firstName = param.firstName,
                    email = param.email,
                    phone = param.phone,
                    age = it.age.toString()
                )
            }).andThen(rxCompletable {
                // Runs in a coroutine after registration completes, through executeCatching.
                updateProductParamsUseCase.executeCatching(null)
            })
        }
    }

    data class Param(
        val firstName: String,
        val email: String,
        val phone: String
    )
}
