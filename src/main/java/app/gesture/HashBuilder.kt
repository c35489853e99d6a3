package app.gesture

import java.security.MessageDigest

/**
 * Salted SHA-256 builder that limits the number of nodes, their depth
 * and the total length of hashed text.
 */
class HashBuilder(salt: ByteArray) {
    var nodeCount = 0
        private set
    private var charCount = 0
    private val digest = MessageDigest.getInstance("SHA-256")

    init {
        digest.update(salt)
    }

    /**
     * digest() also resets the digest, dropping the salt for any later updates.
     */
    fun finish(): ByteArray {
        return digest.digest()
    }

    fun enterNode(depth: Int) {
        nodeCount++
        check(nodeCount <= 512 && depth < 32)
    }

    // Little-endian, four bytes
    fun updateInt(value: Int) {
        for (i in 0 until 4) {
            digest.update((value ushr (i * 8)).toByte())
        }
    }

    // Length prefix followed by each character; null counts as empty
    fun updateString(value: CharSequence?) {
        val length = value?.length ?: 0
        // Each string costs its length plus one; the running total must stay under 16384, else
        // check throws.
        check(length < 16 * 1024 - charCount)
        charCount += length + 1
        updateInt(length)
        value?.let {
            for (i in 0 until length) {
                updateInt(it[i].code)
            }
        }
    }
}
