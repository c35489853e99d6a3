package diagnostics

import android.util.Log

/**
 * An error of a given kind, reported once built.
 */
class ErrorRecord private constructor(private val th: Throwable?, private val type: Type) {

    enum class Type { CrashShield }

    fun report() {
        Log.e("ErrorRecord", type.name, th)
    }

    object Builder {

        fun build(th: Throwable?, type: Type): ErrorRecord = ErrorRecord(th, type)
    }
}
