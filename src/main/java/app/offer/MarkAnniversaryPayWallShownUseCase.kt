/*
 * Records the anniversary term and the session in which the anniversary paywall was last shown, as
 * two strings in the key-value store.
 */
package app.offer

import app.common.KeyValueStore
import app.common.SafeUseCase
import app.period.Period
import session.usecase.SessionFetchAction

class MarkAnniversaryPayWallShownUseCase(
    private val keyValueStorage: KeyValueStore,
    private val getSessionUseCase: SessionFetchAction
) : SafeUseCase<Period?, Void?>() {
    override fun execute(param: Period?): Void? {
        param?.let {
            // The stored string is the term's value and time name joined with no separator, and
            // ShouldShowAnniversaryPayWall rebuilds the same string to compare.
            keyValueStorage.setString(
                ANNIVERSARY_SHOWN_TERM,
                it.value.toString() + it.time.name
            )
        }

        // The session id is saved only when a session comes back, and a null result leaves the old
        // id in place.
        getSessionUseCase.executeOrDefault(Unit, null)?.id?.let {
            keyValueStorage.setString(ANNIVERSARY_SHOWN_SESSION, it.toString())
        }
        return null
    }

    companion object {
        const val ANNIVERSARY_SHOWN_TERM = "anniversary_shown_term"
        private const val ANNIVERSARY_SHOWN_SESSION = "anniversary_shown_session"
    }
}
