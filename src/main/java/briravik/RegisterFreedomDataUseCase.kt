/*
 * Registers the user's first name, email and phone for the FREEDOM option, then refreshes product
 * parameters. A null param fails at once with a ValidationException. Otherwise the profile is read
 * on subscription, a note carrying FREEDOM's id is saved, and the data is sent with the profile's
 * uuid and age. updateProductParamsUseCase runs only after that registration Completable
 * completes.
 */
package briravik

import app.profile.interactor.UpdateUserUseCase
import app.onboarding4.GetProfileUseCase
import app.onboarding4.SaveProfileUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import country.params.UpdateProductParamsUseCase
import storage.CompletableUseCase
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import app.onboarding3.DataRegistrar as ApiClient
import app.onboarding3.ConsentOption as ProductType

class RegisterFreedomDataUseCase(
    private val updateProductParamsUseCase: UpdateProductParamsUseCase,
    private val briravikService: ApiClient,
    private val saveProfileUseCase: SaveProfileUseCase,
    private val getProfileUseCase: GetProfileUseCase
) : CompletableUseCase<RegisterFreedomDataUseCase.Param?>() {

    override fun doExecute(param: Param?): Completable {
        return param?.let {
            // fromCallable defers the profile read until the Completable is subscribed, not when
            // doExecute is called.
            Single.fromCallable { getProfileUseCase.execute(null) }
                .flatMapCompletable { profile ->
                    val requestValue = UpdateUserUseCase.UpdateUserParams().newBuilder()
                        .setNote(ProductType.FREEDOM.id)
                        .build()
                    // Runs synchronously inside the flatMap before registerData is called; its
                    // result is not chained into the returned Completable.
                    saveProfileUseCase.executeRaw(requestValue)
                    // flatMapCompletable waits on this Completable, and age goes as its string
                    // form, so 30 becomes "30".
                    briravikService.registerData(
                        userId = profile.uuid,
                        partners = listOf(ProductType.FREEDOM.id),
                        firstName = param.firstName,
                        email = param.email,
                        phone = param.phone,
                        age = profile.age.toString()
                    )
                }
                .andThen(
                    rxCompletable {
                        // rxCompletable bridges the suspend call into Rx; an error from
                        // registration skips this step.
                        updateProductParamsUseCase.execute(null)
                    }
                )

        } ?: Completable.error(ValidationException("Invalid params"))

    }

    data class Param(
        val firstName: String,
        val email: String,
        val phone: String
    )
}
