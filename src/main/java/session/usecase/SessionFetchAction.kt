/*
 * Use case that returns whatever SessionStore.load gives, including null when nothing is stored.
 */
package session.usecase

import session.Session
import session.SessionStore
import usecase.SafeUseCase

class SessionFetchAction(private val sessionService: SessionStore) : SafeUseCase<Unit, Session?>() {

  override fun execute(param: Unit): Session? = sessionService.load()
}
