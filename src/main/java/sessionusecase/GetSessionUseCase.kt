package sessionusecase

import session.Session
import session.usecase.SessionFetchAction

/**
 * The current session, read as the older slot presenters read it (execute(null)). A failed load
 * gives null, as the built slot view models read the session (executeCatching(Unit).getOrNull()).
 */
class GetSessionUseCase(private val sessionFetchAction: SessionFetchAction) {

    fun execute(param: Unit?): Session? = sessionFetchAction.executeCatching(Unit).getOrNull()
}
