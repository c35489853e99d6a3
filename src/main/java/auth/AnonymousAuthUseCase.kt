/*
 * execute reads the profile, then creates and saves a credential only when the store has none. It
 * then sends device params built from the call's brand and model plus the session's duration and
 * locales, and finally sends product params.
 */
package auth

import app.auth2.AuthCredential
import app.auth2.AuthCredentialStore as CredentialStorage
import app.onboarding4.GetProfileUseCase
import app.session3.SdkSession
import country.params.UpdateProductParamsUseCase
import java.util.UUID
import params.UpdateDeviceParamsUseCase
import usecase.ParamUseCase

/**
 * Creates the stored auth credential once, for the profile's user, then sends the device and
 * product params. Without a stored profile nothing is done.
 */
class AnonymousAuthUseCase(
    private val installationService: SdkSession,
    private val getProfileUseCase: GetProfileUseCase,
    private val updateProductParamsUseCase: UpdateProductParamsUseCase,
    private val updateDeviceParamsUseCase: UpdateDeviceParamsUseCase,
    private val authCredentialRepository: CredentialStorage,
) : ParamUseCase<AnonymousAuthUseCase.Params, Unit>() {

    data class Params(val deviceBrand: String?, val deviceModel: String?)

    public override fun execute(param: Params) {
        val profile = getProfileUseCase.execute(null) ?: return

        /**
         * An existing credential is never replaced, so repeated runs keep the first credential.
         */
        if (authCredentialRepository.getCredential() == null) {
            // The first field is the profile's uuid; the other three are separate random UUIDs,
            // each generated anew.
            val credential = AuthCredential(
                profile.uuid.toString(),
                UUID.randomUUID().toString(),
                UUID.randomUUID().toString(),
                UUID.randomUUID().toString()
            )
            authCredentialRepository.saveCredential(credential)
        }

        updateDeviceParamsUseCase.executeCatching(
            UpdateDeviceParamsUseCase.Params(
                param.deviceBrand, param.deviceModel,
                installationService.duration, installationService.locales,
            )
        )

        /**
         * The product update takes no param and runs after the device update.
         */
        updateProductParamsUseCase.executeCatching(null)
    }
}
