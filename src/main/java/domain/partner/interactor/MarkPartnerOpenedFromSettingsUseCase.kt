/*
 * Records in key-value storage that partner mode was opened from settings. Only the SETTINGS
 * source writes the flag, and ShouldShowPartnerModeUseCase reads the same key to stop showing
 * partner mode.
 */
package domain.partner.interactor

import partner.PartnerCodeSource
import usecase.ParamUseCase
import javax.inject.Inject
import storage.Storage

class MarkPartnerOpenedFromSettingsUseCase @Inject constructor(
    private val keyValueStorage: Storage
) : ParamUseCase<PartnerCodeSource, Unit>() {

    override fun execute(param: PartnerCodeSource) {
        if (param != PartnerCodeSource.SETTINGS) return

        keyValueStorage.putBoolean2(
            PARTNER_OPENED_FROM_SETTINGS_KEY,
            true
        )
    }

    private companion object {

        const val PARTNER_OPENED_FROM_SETTINGS_KEY = "partner.opened_from_settings"
    }
}
