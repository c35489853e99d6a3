package alert

import app.common.SafeUseCase
import app.payments.config.PrefsReader

/**
 * Whether the sale paywalls' refusal alert uses its newer text, as remote config says.
 */
class HaveSalePayWallsNewAlertsUseCase(
    private val remoteConfig: PrefsReader
) : SafeUseCase<Void?, Boolean>() {

    override fun execute(parameter: Void?): Boolean = remoteConfig.get(KEY_SALE_PAYWALLS_NEW_ALERTS)

    private companion object {
        const val KEY_SALE_PAYWALLS_NEW_ALERTS = "sale_paywalls_new_alerts"
    }
}
