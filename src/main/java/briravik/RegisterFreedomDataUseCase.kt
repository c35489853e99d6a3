package briravik

import app.profile.interactor.UpdateUserUseCase
import app.onboarding4.GetProfileUseCase
import app.onboarding4.SaveProfileUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import country.params.UpdateProductParamsUseCase
import storage.CompletableUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxCompletable
import registration.ApiClient
import registration.ProductType

class RegisterFreedomDataUseCase(
    private val updateProductParamsUseCase: UpdateProductParamsUseCase,
    private val briravikService: ApiClient,
    private val saveProfileUseCase: SaveProfileUseCase,
    private val getProfileUseCase: GetProfileUseCase
) : CompletableUseCase<RegisterFreedomDataUseCase.Param?>() {

    override fun doExecute(param: Param?): Completable {
        // A null param fails with ValidationException before any profile is read or saved.
        return param?.let {
            // fromCallable defers the lookup to subscription, so each subscription reruns the
            // whole chain; a null profile ends it with a NullPointerException error.
            Single.fromCallable { getProfileUseCase.execute(null) }
                .flatMapCompletable { profile ->
                    val requestValue = UpdateUserUseCase.UpdateUserParams().newBuilder()
                        .setNote(ProductType.FREEDOM.id)
                        .build()
                    // The FREEDOM product is saved before registration, so a failing register call
                    // does not undo it.
                    saveProfileUseCase.executeRaw(requestValue)
                    briravikService.register(
                        sourceUserId = profile.uuid,
                        productIds = listOf(ProductType.FREEDOM.id),
                        firstName = param.firstName,
                        email = param.email,
                        phoneNumber = param.phone,
                        age = profile.age.toString()
                    )
                }
                .andThen(
                    rxCompletable {
                        // Runs only after registration completes without error.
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
