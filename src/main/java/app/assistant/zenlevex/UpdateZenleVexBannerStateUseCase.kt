/*
 * Records that the banner was closed, then may mark the guide as downloaded. It first stores the
 * current session id under the key that the show check compares against, which hides the banner
 * for the rest of that session.
 */
package app.assistant.zenlevex

import app.common.KeyValueStore
import zenlevex.ZenleVexAvailableDateUseCase
import zenlevex.SetGuideDownloadedUseCase
import org.threeten.bp.LocalDateTime
import session.usecase.SessionFetchAction
import usecase.SafeUseCase

class UpdateZenleVexBannerStateUseCase(
    private val keyValueStorage: KeyValueStore,
    private val getSessionUseCase: SessionFetchAction,
    private val markGuideDownloadedUseCase: SetGuideDownloadedUseCase,
    private val getZenleVexAvailableDateUseCase: ZenleVexAvailableDateUseCase
) : SafeUseCase<Nothing?, Unit>() {

    override fun execute(param: Nothing?) {
        keyValueStorage.setString(
            "guide_banner_closed_session",
            getSessionUseCase.executeOrDefault(Unit, null)?.id?.toString()
        )

        // A null available date or one still in the future leaves the guide state as it is. Only a
        // date at or before now marks the guide as downloaded.
        val availableDate = getZenleVexAvailableDateUseCase.executeOrDefault(null, null)
        when {
            availableDate == null -> Unit
            availableDate.isAfter(LocalDateTime.now()) -> Unit
            else -> markGuideDownloadedUseCase.executeCatching(null)
        }
    }

    companion object
}
