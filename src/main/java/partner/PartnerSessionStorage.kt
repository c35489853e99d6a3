/*
 * Stores one PartnerSession as JSON in SecureKeyValueStorage under a single fixed key, using the
 * StoredPartnerSession form. get returns null when nothing is stored. When the stored JSON cannot
 * be read, get deletes it, so later reads also return null until set writes a new one. set
 * overwrites whatever was stored.
 */
package partner

import com.google.gson.Gson
import app.partner2.PartnerSession
import app.partner2.PartnerSessionStore
import storage.SecureKeyValueStorage

class PartnerSessionStorage(
    private val secureKeyValueStorage: SecureKeyValueStorage,
    private val gson: Gson,
) : PartnerSessionStore {

    override fun get(): PartnerSession? {
        val json = secureKeyValueStorage.getValue(PARTNER_SESSION_KEY) ?: return null
        return try {
            // fromJson returns null for empty JSON, which yields null without clearing the entry;
            // only a parse or conversion exception removes it.
            gson.fromJson(json, StoredPartnerSession::class.java)?.toPartnerSession()
        } catch (_: Exception) {
            clearSession()
            null
        }
    }

    override fun set(session: PartnerSession) {
        secureKeyValueStorage.putValue(
            PARTNER_SESSION_KEY,
            gson.toJson(session.toStoredPartnerSession()),
        )
    }

    fun clearSession() {
        secureKeyValueStorage.remove(PARTNER_SESSION_KEY)
    }

    companion object {
        private const val PARTNER_SESSION_KEY = "partner.session"
    }
}
