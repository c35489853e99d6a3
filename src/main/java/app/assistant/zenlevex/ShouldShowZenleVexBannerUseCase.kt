/*
 * Decides whether the banner may appear. It runs four checks in order and returns false at the
 * first one that fails. The last check hides the banner for the session in which it was closed.
 */
package app.assistant.zenlevex

import app.common.KeyValueStore
import app.feature.GiftPdfUseCase
import app.profile.interactor.GetUserUseCase
import banner.interactor.CanShowBannerUseCase
import zenlevex.IsGuideDownloadedUseCase
import session.usecase.SessionFetchAction

class ShouldShowZenleVexBannerUseCase(
    private val keyValueStorage: KeyValueStore,
    private val getProfileUseCase: GetUserUseCase,
    private val getSessionUseCase: SessionFetchAction,
    private val isGuideDownloadedUseCase: IsGuideDownloadedUseCase,
    private val isZenleVexAfterTrialAvailableUseCase: GiftPdfUseCase
) : CanShowBannerUseCase() {

    override suspend fun execute(param: Param): Boolean {
        // The comparison `!= true` treats a missing profile or a null flag the same as false.
        if (getProfileUseCase.executeRaw(null)?.isPremiumCheckEnabled != true) return false
        if (!isZenleVexAfterTrialAvailableUseCase.executeOrDefault(null, false)) return false
        if (isGuideDownloadedUseCase.executeOrDefault(null, false)) return false

        // If the session id is null and the stored value is also null, the two nulls compare equal
        // and the banner stays hidden.
        val sessionId = getSessionUseCase.executeOrDefault(Unit, null)?.id?.toString()
        return sessionId != keyValueStorage
            .getValue("guide_banner_closed_session", null)
    }
}
