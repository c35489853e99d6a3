/*
 * Persists the partner connection state as JSON under a single key in secure key-value storage.
 * Reads never throw: a missing value, a null parse or any failure while parsing or converting
 * yields Disconnected.
 */
package partner

import app.partner2.PartnerConnectionState
import app.partner2.PartnerConnectionStore
import com.google.gson.Gson
import storage.SecureKeyValueStorage

private const val STORE_KEY = "partner.state"

internal class SecurePartnerStateStore(
    private val secureKeyValueStorage: SecureKeyValueStorage,
    private val gson: Gson,
) : PartnerConnectionStore {
    override fun get(): PartnerConnectionState {
        // An absent key is treated as never connected.
        val raw = secureKeyValueStorage.getValue(STORE_KEY)
            ?: return PartnerConnectionState.Disconnected
        return try {
            gson.fromJson(raw, StoredPartnerState::class.java)?.toDomain()
        } catch (e: Exception) {
            secureKeyValueStorage.remove(STORE_KEY)
            PartnerConnectionState.Disconnected
        } ?: PartnerConnectionState.Disconnected
    }

    /**
     * Each write replaces the whole stored state. No fields are merged with what was there before.
     */
    override fun setState(state: PartnerConnectionState) {
        secureKeyValueStorage.putValue(STORE_KEY, gson.toJson(state.toDto()))
    }

    override fun clear() {
        secureKeyValueStorage.remove(STORE_KEY)
    }
}
