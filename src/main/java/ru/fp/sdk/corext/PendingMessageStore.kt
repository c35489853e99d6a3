/*
 * Holds a StateFlow list of pending string keys and a busy flag. removeItem passes the list and a
 * RemoveAction for the key to dn0.i_2.z, then always removes the key itself, even if that call
 * throws or the coroutine is cancelled. setEnabled assembles a log tag and message from byte
 * arrays, logs them at a level chosen by the flag, and only then stores the flag in busy.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.flow.MutableStateFlow

class PendingMessageStore : Logger {
    /**
     * The list is always replaced as a whole, never changed in place, so compareAndSet can compare
     * a snapshot against the current value by equality.
     */
    val items = MutableStateFlow<List<String>>(emptyList())
    /**
     * Written only at the end of setEnabled; if building or logging the text throws, the old value
     * stays.
     */
    val busy = MutableStateFlow<Boolean>(false)

    suspend fun removeItem(key: String) {
        try {
            dn0.i_2.z(items, RemoveAction(key))
        } finally {
            // compareAndSet fails when another writer changed items between the read and the
            // write, so the loop rereads and tries again until its update is applied.
            while (true) {
                val current = items.value
                // List minus an element drops only its first occurrence, for example ["a","b","a"]
                // - "a" gives ["b","a"]; if the key is absent, the new list equals the old one and
                // the swap succeeds without changing anything.
                if (items.compareAndSet(current, current - key)) break
            }
        }
    }

    fun setEnabled(enabled: Boolean) {
        if (enabled) {
            // Each text is assembled from the bytes at stepped offsets of its array.
            val tagBytes = byteArrayOf(77, -120, -49, 73, 111, 92, -118, -72, -113, 98, -10, -38, -65, -84, 105, 20, -84, 91, -56,
                108, -83, 11, -69, 101, -65, -67, -127, 39, 83, 112, -57, -12, -38, 100, 107, -35, 90, 107, -80,
                -54, 126, -82, 83, -118, -31, 61, -108, 101, -16, -18, 96, 12, 114, 114, 80, -113, 120, 118, 11,
                -34, 105, 45, -60, 55, 99, 48, -124, 101, -16, 92)
            // Each pass appends the byte at tagIndex and takes the index ByteStepper returns; then
            // the next step from this list is added while steps remain. After the list runs out,
            // only ByteStepper's return value moves the index.
            val tagSteps = listOf(3, 4, 4, 4, 3, 4, 4, 3, 4, 4, 4, 4, 2, 3, 2, 2)
            val tagChars = ArrayList<Byte>()
            var tagIndex = 0
            var tagStep = 0
            // The loop stops once the index reaches 70, so the index must never land past the
            // array before that point.
            while (tagIndex < 70) {
                tagIndex = ByteStepper.appendAndAdvance(tagBytes[tagIndex], tagChars, tagIndex, 1)
                if (tagStep < tagSteps.size) {
                    tagIndex += tagSteps[tagStep]
                    tagStep++
                }
            }
            // The collected bytes are read as UTF-8, so a multi-byte character needs all of its
            // bytes kept in order.
            val tag = String(tagChars.toByteArray(), Charsets.UTF_8)
            val messageBytes = byteArrayOf(67, -106, 69, -43, -41, 111, -75, 2, -86, 41, 110, -32, 26, 57, -75, 110, -102, -79, -57, 101,
                21, -16, -65, 99, -10, -34, -94, -14, 116, -37, -48, 105, -33, 53, -68, 40, 111, -2, 90, -119, 122,
                110, 105, 6, 35, 32, 68, -111, 116, 10, -43, -11, 111, -3, -106, 58, -94, 32, 6, -9, -32, 83, 73,
                -106, -64, 100, 110, 0, 9, -124, 88, 116, 75, 82, 73, 111, 101, 14, -18, 44, 114, -61, -59, 110,
                120, 103, -58, -98, 101, 56, 29, 65, 59, 116, -118, -48, 96, -61, 32, -2, -126, 33, 114, 84, -53,
                102, 68, 101, -115, 118, 86, 115, 95, 87, -10, 116, 107, 7, -88, 46, 111, -101, 16, 41, 114, 91, 25,
                -73, -105, 101, -92, -37, -3, 125, 100, 16, 109, 61, -69, 32, -123, 22, -55, -28, 111, 3, 91, 18,
                34, 114, 97, 115, -97, 4, 32, -15, 56, -95, -63, 99, -97, 103, 104, -99, -115, 97, 26, -6, 30, -97,
                110, -17, -53, 40, -29, 103, 101, 100)
            val messageSteps = listOf(4, 4, 4, 3, 3, 4, 2, 4, 4, 3, 2, 3, 4, 4, 3, 4, 4, 3, 2, 4, 4, 4, 3, 4, 3, 3,
                4, 3, 4, 4, 4, 4, 4, 4, 4, 2, 2, 4, 4)
            val messageChars = ArrayList<Byte>()
            var messageStep = 0
            var messageIndex = 0
            // Same stepping scheme as the tag, with its own step list and a bound of 178.
            while (messageIndex < 178) {
                messageIndex = ByteStepper.appendAndAdvance(messageBytes[messageIndex], messageChars, messageIndex, 1)
                if (messageStep < messageSteps.size) {
                    messageIndex += messageSteps[messageStep]
                    messageStep++
                }
            }
            // The enabled branch logs through logVerbose; the disabled branch below uses logDetail
            // instead.
            Log2.logVerbose(tag, String(messageChars.toByteArray(), Charsets.UTF_8), false)
        } else {
            // This branch builds a different tag and message in the same way, with bounds of 64
            // and 137.
            val tagBytes = byteArrayOf(77, 56, -22, 47, 111, 87, -60, -27, 105, 98, 28, -57, 104, -116, 105, -115, -86, 108, 90, -67,
                -37, 101, 93, 53, 57, -41, 83, 30, -33, 100, 72, 38, 107, -15, 110, 127, 18, 83, 122, -36, 101, -13,
                -75, 114, -121, -116, -23, 46, 118, 67, 57, 57, 105, 14, -55, -114, 99, -113, 26, 101, 125, 74,
                -105, 11)
            val tagSteps = listOf(3, 4, 4, 2, 3, 4, 2, 2, 4, 2, 2, 4, 3, 3, 2, 4)
            val tagChars = ArrayList<Byte>()
            var tagIndex = 0
            var tagStep = 0
            while (tagIndex < 64) {
                tagIndex = ByteStepper.appendAndAdvance(tagBytes[tagIndex], tagChars, tagIndex, 1)
                if (tagStep < tagSteps.size) {
                    tagIndex += tagSteps[tagStep]
                    tagStep++
                }
            }
            val tag = String(tagChars.toByteArray(), Charsets.UTF_8)
            val messageBytes = byteArrayOf(67, -33, -32, 16, 119, 111, 85, -97, -73, 82, 110, -7, -76, 110, 85, 41, 101, -123, -85, -74,
                124, 99, 116, -32, 45, 79, 116, 74, -58, -33, 105, -124, -128, -120, 34, 111, -127, 91, 110, -71,
                -89, -103, 32, -7, 45, 116, 13, 104, -75, 111, -67, -22, -25, 32, -4, 41, -117, -56, 73, -126, 33,
                85, 110, -95, -120, 116, 88, 106, -62, -68, 101, 92, 93, -118, -8, 114, -122, 6, 35, 110, 109, 52,
                -12, 101, -128, 77, 91, 116, 126, -80, 93, 17, 32, 48, -63, 100, 74, -69, -70, -1, 105, -73, -86,
                115, -94, 50, 97, 61, -126, 112, -12, -101, -98, 38, 112, -103, -27, 93, 45, 101, -113, -74, -102,
                97, -10, -20, 114, -29, 20, 103, 101, 49, -69, -1, 100, 93, -15)
            val messageSteps = listOf(4, 4, 2, 2, 4, 4, 3, 4, 2, 3, 2, 3, 3, 4, 3, 2, 4, 4, 3, 3, 3, 4, 2, 4, 2, 2,
                2, 4, 4, 3, 2, 3, 3, 2)
            val messageChars = ArrayList<Byte>()
            var messageStep = 0
            var messageIndex = 0
            while (messageIndex < 137) {
                messageIndex = ByteStepper.appendAndAdvance(messageBytes[messageIndex], messageChars, messageIndex, 1)
                if (messageStep < messageSteps.size) {
                    messageIndex += messageSteps[messageStep]
                    messageStep++
                }
            }
            Log2.logDetail(tag, String(messageChars.toByteArray(), Charsets.UTF_8))
        }
        busy.value = enabled
    }
}
