package storage

/**
 * A string key-value store whose values are kept encrypted at rest.
 */
interface SecureKeyValueStorage {

    fun putValue(key: String, value: String)

    /**
     * Null when nothing is stored under the key.
     */
    fun getValue(key: String): String?

    fun remove(key: String)
}
