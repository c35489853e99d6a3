/*
 * Stores a possibly null session and reads back the current one.
 */
package app.session

interface SessionHandler {
    fun saveSession(session: Session?)
    fun getCurrentSession(): Session?
}
