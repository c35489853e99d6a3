package com.gartavio.womancalendar.data.backup.common.exception

import backup.Platform
import backup.SchemaVersion
import com.google.gson.JsonObject
import schema.BackupSchemaReader

class UnsupportedBackupSchemaException : Exception {

    constructor() : super()

    constructor(json: JsonObject?) : super(buildMessage(json))

    companion object {
        private fun buildMessage(json: JsonObject?): String {
            // Without JSON, only the current schema version and the Android platform are reported.
            // With JSON, the backup's own version and platform are shown next to the current ones.
            return if (json == null) {
                "Current schemaVersion: ${SchemaVersion.current()} and platform: ${Platform.ANDROID} unsupported"
            } else "Unsupported schema version: ${BackupSchemaReader.getVersion(json)}" +
                    " created in ${BackupSchemaReader.getPlatform(json)}" +
                    " (current schemaVersio: ${SchemaVersion.describe(SchemaVersion.current())}" +
                    " and platform: ${Platform.ANDROID})"
        }
    }
}
