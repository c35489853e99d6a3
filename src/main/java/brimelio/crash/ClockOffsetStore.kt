/*
 * Persists per-pid clock offsets in private shared preferences as one string of pid:offset entries
 * joined by semicolons, capped at the newest 16.
 */
package brimelio.crash

import android.content.Context

/**
 * Stores clock offsets per pid, keeping the last 16 entries
 */
internal class ClockOffsetStore(context: Context) {

    private val prefs = context.getSharedPreferences(
        "brimelio-native-crash",
        Context.MODE_PRIVATE
    )

    fun getClockOffset(pid: Int): Long? = readClockOffsets().findLast { it.first == pid }?.second

    /**
     * Removes any entry for the pid before appending, so that pid moves to the end; for example,
     * 10:5;11:7 with setClockOffset(10, 9) becomes 11:7;10:9.
     */
    fun setClockOffset(pid: Int, offsetMs: Long) {
        synchronized(lock) {
            prefs.edit()
                .putString(
                    KEY_CLOCK_OFFSETS,
                    (
                        readClockOffsets().filter { it.first != pid } +
                            (pid to offsetMs)
                        )
                        .takeLast(16).joinToString(";") { "${it.first}:${it.second}" },
                )
                .apply()
        }
    }

    private fun readClockOffsets(): List<Pair<Int, Long>> = prefs.getString(KEY_CLOCK_OFFSETS, null)
        ?.split(';')
        ?.mapNotNull { entry ->
            val parts = entry.split(':')
            // Entries that lack either part or fail to parse are dropped rather than failing the
            // whole read.
            val pid = parts.getOrNull(0)?.toIntOrNull()
            val offset = parts.getOrNull(1)?.toLongOrNull()
            if (pid == null || offset == null) {
                null
            } else {
                pid to offset
            }
        } ?: emptyList()

    private companion object {
        private val lock = Any()
        const val KEY_CLOCK_OFFSETS = "clockOffsets"
    }
}
