/*
 * Sends the APPARELLE co-registration. All the work is done by the base class; this subclass fixes
 * the campaign and the contact type.
 */
package briravik

import app.onboarding4.GetProfileUseCase
import app.onboarding4.SaveProfileUseCase
import briravik.RegisterPartnerDataUseCase
import campaign.CoRegistrationCampaign
import country.params.UpdateProductParamsUseCase
import app.onboarding3.DataRegistrar as ApiClient
import javax.inject.Inject

class RegisterApparelleDataUseCase @Inject constructor(
    updateProductParamsUseCase: UpdateProductParamsUseCase,
    briravikService: ApiClient,
    saveProfileUseCase: SaveProfileUseCase,
    getProfileUseCase: GetProfileUseCase
) : RegisterPartnerDataUseCase<RegisterApparelleDataUseCase.Params>(
    CoRegistrationCampaign.APPARELLE, updateProductParamsUseCase, briravikService, saveProfileUseCase, getProfileUseCase
) {

    /**
     * Only email and first name are given. phone keeps Contact's default of null, so registerData
     * gets a null phone.
     */
    data class Params(
        override val email: String,
        override val firstName: String
    ) : Contact
}
