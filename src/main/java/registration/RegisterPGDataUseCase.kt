/*
 * Registers co-registration contact data for the PG campaign. The shared partner use case does the
 * work, given the PG campaign and the product-params, API client and profile use cases, which are
 * passed straight through.
 */
package registration

import app.onboarding4.GetProfileUseCase
import app.onboarding4.SaveProfileUseCase
import briravik.RegisterPartnerDataUseCase
import campaign.CoRegistrationCampaign
import country.params.UpdateProductParamsUseCase
import app.onboarding3.DataRegistrar as ApiClient
import javax.inject.Inject

class RegisterPGDataUseCase @Inject constructor(
    updateProductParamsUseCase: UpdateProductParamsUseCase,
    briravikService: ApiClient,
    saveProfileUseCase: SaveProfileUseCase,
    getProfileUseCase: GetProfileUseCase
) : RegisterPartnerDataUseCase<RegisterPGDataUseCase.Params>(
    CoRegistrationCampaign.PG, updateProductParamsUseCase, briravikService, saveProfileUseCase, getProfileUseCase
) {

    /**
     * The contact fields handed to the base use case.
     */
    data class Params(
        override val firstName: String,
        override val email: String,
        override val phone: String
    ) : Contact
}
