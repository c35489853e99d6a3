/*
 * Chooses the backup mapper for a parsed backup JSON, falling back to the default DataType when no
 * JSON is given.
 */
package app.backup2

import app.content2.TrackEventUseCase
import app.notes.mapping.DayDataMapper
import com.google.gson.JsonObject
import entity.BackupJsonDataEntity
import entity.DataType

class BackupMapperProvider constructor(private val trackEventUseCase: TrackEventUseCase) {
	fun create(backupSchema: JsonObject? = null): BackupDataMapper<BackupJsonDataEntity> {
		val schema = backupSchema?.let { BackupParser.getSchema(backupSchema) } ?: DataType.defaultType()
		// This when is an expression and must stay exhaustive, so any new DataType value needs its
		// own branch here.
		return when (schema) {
			DataType.V1 -> DayDataMapper(trackEventUseCase) as BackupDataMapper<BackupJsonDataEntity>
		}
	}
}
