package ru.evtatia.sdk.auth.qrAuth.navigation

/** The checks a destination's content runs on the arguments it is handed. */
internal object NavArgChecker {

    /** Fails on a missing scope or entry; the answer is the composer's change flags. */
    @JvmStatic
    fun checkNavArgs(changed: Number, scope: Any?, scopeName: String, entry: Any?, entryName: String): Int {
        requireNotNull(scope) { "Parameter specified as non-null is null: $scopeName" }
        requireNotNull(entry) { "Parameter specified as non-null is null: $entryName" }
        return changed.toInt()
    }
}
