/*
 * Builds the onboarding ad config by asking a remote resolver about every ProfileField, passing
 * the device locale and the stored user's age. Tracking events bracket the request. The reply's
 * fields are paired with matching ProfileField entries by name. The result holds a remote config
 * flag, those pairs and the raw reply.
 */
package app.onboarding4

import app.briravik.api.ReceiveApiAnswer
import app.briravik.api.SendApiRequest
import app.content2.TrackEventUseCase
import app.onboarding3.OnBoardingAdConfig
import app.onboarding3.ProfileField
import app.payments.config.PrefsReader
import app.profile.interactor.GetUserUseCase
import renledex.BriravikResolver
import renledex.ProfileAnswerValue
import java.util.Locale
import usecase.CoroutineUseCase
import javax.inject.Inject

class GetOnBoardingAdConfigUseCase @Inject constructor(
    private val remoteBriravikService: BriravikResolver,
    private val remoteConfigService: PrefsReader,
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetUserUseCase
) : CoroutineUseCase<Unit, OnBoardingAdConfig>() {

    override suspend fun execute(param: Unit): OnBoardingAdConfig {
        trackEventUseCase.execute(
            SendApiRequest()
        )
        val pWitch = getProfileUseCase.execute(null)
        // A missing profile, or one with no age, sends age 0 to the resolver.
        val age = pWitch?.age ?: 0
        val lang = Locale.getDefault()
        val fields = ArrayList<String>(ProfileField.entries.size)
        ProfileField.entries.forEach {
            fields.add(it.fieldName)
        }
        val pWitch2 = mapOf<String, Any>(
            "user_age" to age
        )
        // If resolveConfig throws, the exception leaves execute and ReceiveApiAnswer is never
        // tracked.
        val coregistrationsConfig = remoteBriravikService.resolveConfig(lang, fields, pWitch2)
        trackEventUseCase.execute(
            ReceiveApiAnswer()
        )
        val associatedBy = ProfileField.entries.associateBy({
            it.fieldName
        }) {
            it
        }
        val values = coregistrationsConfig.fields
        val arrayList = ArrayList<Pair<ProfileField, ProfileAnswerValue>>()
        values.forEach {
            // Reply fields whose id matches no ProfileField fieldName are dropped, so the list
            // keeps only known fields, in reply order.
            val pairField = associatedBy.get(it.id)
            val pair = if (pairField != null) pairField to it else null
            if (pair != null) {
                arrayList.add(pair)
            }
        }
        val onBoardingAdConfig = OnBoardingAdConfig(
            remoteConfigService.get("cl_onb_pgbonus_datacoll_hard"),
            arrayList,
            coregistrationsConfig
        )
        return onBoardingAdConfig
    }

    companion object Companion
}
