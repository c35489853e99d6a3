/*
 * Shows partner mode only when the remote flag is on and partner mode has not yet been opened from
 * settings.
 */
package domain.partner.interactor

import usecase.ParamUseCase
import javax.inject.Inject
import storage.Storage

class ShouldShowPartnerModeUseCase @Inject constructor(
    private val isPartnerModeAvailableUseCase: IsPartnerModeRemoteEnabledUseCase,
    private val keyValueStorage: Storage
) : ParamUseCase<Unit, Boolean>() {

    override fun execute(param: Unit): Boolean {
        val isPartnerModeAvailable = isPartnerModeAvailableUseCase.execute(Unit, false)

        if (!isPartnerModeAvailable) return false

        // This key must match the one MarkPartnerOpenedFromSettingsUseCase writes. An unset value
        // reads as false, so partner mode shows.
        return !keyValueStorage.getBoolean(
            "partner.opened_from_settings",
            false
        )
    }
}
