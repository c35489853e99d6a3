/*
 * Exception for a backup whose schema this build cannot read. When given a JSON object, the
 * message reports the schema version and platform that BackupSchemaReader reads from it, next to
 * the current default version and ANDROID. Without an object, it reports only the current values.
 */
package com.gartavio.womancalendar.data.backup.common.exception

import entity.DataType as SchemaVersion
import entity.Platform
import com.google.gson.JsonObject
import app.backup2.BackupParser as BackupSchemaReader

class UnsupportedBackupSchemaException : Exception {

    constructor() : super()

    constructor(json: JsonObject?) : super(buildMessage(json))

    companion object {
        private fun buildMessage(json: JsonObject?): String {
            return if (json == null) {
                "Current schemaVersion: ${SchemaVersion.defaultType()} and platform: ${Platform.ANDROID} unsupported"
            } else "Unsupported schema version: ${BackupSchemaReader.getSchemaVersion(json)}" +
                    " created in ${BackupSchemaReader.findPlatform(json)}" +
                    " (current schemaVersio: ${SchemaVersion.toSchemaVersion(SchemaVersion.defaultType())}" +
                    " and platform: ${Platform.ANDROID})"
        }
    }
}
