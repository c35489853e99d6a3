/*
 * Contract to save one Session and load one back; load may return null.
 */
package session

interface SessionStore {

  fun save(session: Session)
  fun load(): Session?
}
