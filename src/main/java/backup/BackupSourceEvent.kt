package backup

import analytics.CustomEvent

/**
 * Sent when the backup help opens; "source" is where it was opened from, in lower case.
 */
class BackupSourceEvent(source: BackupSource) : CustomEvent("Help Restore Data") {

    init {
        putString("source", source.name.lowercase())
    }
}
