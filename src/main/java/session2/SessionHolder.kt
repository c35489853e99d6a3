/*
 * Keeps the last saved Session in memory only; load returns null until save is called.
 */
package session2

import session.Session
import session.SessionStore

class SessionHolder : SessionStore {

    private var session: Session? = null

    override fun save(session: Session) {
        this.session = session
    }

    override fun load(): Session? {
        return session
    }

}
