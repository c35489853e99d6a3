/*
 * Deserializes backup JSON by reading the schema version from the object and handing the same
 * element back to the context with the class for that version. Only V1 is mapped, so each new
 * SchemaVersion entry needs its own branch in the when.
 */
package com.gartavio.womancalendar.data.backup.common

import app.backup2.BackupParser as BackupSchemaReader
import app.notes.mapping.BackupJsonEntityV1 as BackupV1
import entity.BackupJsonDataEntity as Backup
import entity.DataType as SchemaVersion
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.gartavio.womancalendar.data.backup.common.exception.BackupNotFoundException
import java.lang.reflect.Type

internal class BackupJsonDeserializer : JsonDeserializer<Backup> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Backup {
        checkNotNull(context) { "Deserialization context is null" }
        val jsonObject = json?.asJsonObject
        // A null input element ends in BackupNotFoundException rather than a null result.
        return if (jsonObject != null) {
            val backupVersion = BackupSchemaReader.getSchema(jsonObject)

            when(backupVersion) {
                SchemaVersion.V1 -> context.deserialize(json, BackupV1::class.java)
            }
        } else {
            throw BackupNotFoundException("Json object not found")
        }
    }
}
