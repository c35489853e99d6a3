/*
 * A null parameter fails at once with a ValidationException. Otherwise nothing runs until the
 * returned Completable is subscribed. Subclasses fix the campaign and supply their own Contact
 * type.
 */
package briravik

import app.onboarding4.GetProfileUseCase
import app.onboarding4.SaveProfileUseCase
import app.profile.interactor.UpdateUserUseCase
import campaign.CoRegistrationCampaign
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import country.params.UpdateProductParamsUseCase
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import storage.CompletableUseCase
import app.onboarding3.DataRegistrar as ApiClient

/**
 * Registers the user's contact details with a co-registration partner, the way RegisterFreedomDataUseCase
 * does for FREEDOM: the product is saved on the profile, then the data is sent and the product
 * params are refreshed.
 */
abstract class RegisterPartnerDataUseCase<P : RegisterPartnerDataUseCase.Contact>(
    private val campaign: CoRegistrationCampaign,
    private val updateProductParamsUseCase: UpdateProductParamsUseCase,
    private val briravikService: ApiClient,
    private val saveProfileUseCase: SaveProfileUseCase,
    private val getProfileUseCase: GetProfileUseCase
) : CompletableUseCase<P?>() {

    /**
     * The fields a subclass's Params must expose; phone is optional.
     */
    interface Contact {
        val firstName: String
        val email: String
        val phone: String? get() = null
    }

    override fun doExecute(param: P?): Completable {
        // This branch runs for any non-null param. updateProductParamsUseCase, wrapped by
        // rxCompletable, starts only after registerData completes, and it does not run if
        // registration fails.
        return param?.let {
            // fromCallable defers reading the profile until subscription, and an exception it
            // throws becomes the Completable's error.
            Single.fromCallable { getProfileUseCase.execute(null) }
                .flatMapCompletable { profile ->
                    saveProfileUseCase.executeRaw(
                        UpdateUserUseCase.UpdateUserParams().newBuilder().setNote(campaign.partnerId).build()
                    )
                    // As the lambda's last expression, this Completable is the one the chain waits
                    // for. The profile supplies userId and age, and age is sent as text, e.g. 29
                    // becomes "29".
                    briravikService.registerData(
                        userId = profile.uuid,
                        partners = listOf(campaign.partnerId),
                        firstName = param.firstName,
                        email = param.email,
                        phone = param.phone,
                        age = profile.age.toString()
                    )
                }
                .andThen(rxCompletable { updateProductParamsUseCase.execute(null) })
        } ?: Completable.error(ValidationException("Invalid params"))
    }
}
