/*
 * Counts whole hours from the settings' lastUpdated epoch millis to now, dropping any partial
 * hour, and returns the count as an Int.
 */
package app.installation

import app.common.SafeUseCase
import app.display.SdkSettings
import app.util.time.DateTimeUtils
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

open class HoursSinceInstall(
    private val installationService: SdkSettings
) : SafeUseCase<Void?, Int>() {

    override fun execute(param: Void?): Int {
        // A zero timestamp is treated as unset and replaced by now, so the result is then 0.
        val lastUpdatedTime =
            installationService.lastUpdated.takeIf { it != 0L }
            ?.let { DateTimeUtils.fromEpochMillis(it) } ?: LocalDateTime.now()

        return ChronoUnit.HOURS.between(lastUpdatedTime, LocalDateTime.now()).toInt()
    }

}
