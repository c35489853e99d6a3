/*
 * Binds the shared partner registration logic of RegisterPartnerDataUseCase to the SNUGGS
 * co-registration campaign. It adds no behaviour of its own: the four injected dependencies go
 * straight to the base class, and Param is the type argument that carries the contact.
 */
package of

import app.onboarding4.GetProfileUseCase
import app.onboarding4.SaveProfileUseCase
import briravik.RegisterPartnerDataUseCase
import campaign.CoRegistrationCampaign
import country.params.UpdateProductParamsUseCase
import app.onboarding3.DataRegistrar as ApiClient
import javax.inject.Inject

class RegisterSnuggsDataUseCase @Inject constructor(
    updateProductParamsUseCase: UpdateProductParamsUseCase,
    briravikService: ApiClient,
    saveProfileUseCase: SaveProfileUseCase,
    getProfileUseCase: GetProfileUseCase
) : RegisterPartnerDataUseCase<RegisterSnuggsDataUseCase.Param>(
    CoRegistrationCampaign.SNUGGS, updateProductParamsUseCase, briravikService, saveProfileUseCase, getProfileUseCase
) {

    /**
     * Overrides Contact's email and firstName; as a data class, two Params with equal values
     * compare equal.
     */
    data class Param(
        override val email: String,
        override val firstName: String
    ) : Contact
}
