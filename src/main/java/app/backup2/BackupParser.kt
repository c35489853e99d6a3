package app.backup2

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.gartavio.womancalendar.data.backup.common.exception.UnsupportedBackupSchemaException
import entity.DataType
import entity.Platform

/**
 * This class provides methods to extract data info from backup file represented as [JsonObject]
 */
object BackupParser {
	private fun getBackupObject(jsonObject: JsonObject) = jsonObject.getAsJsonObject("backup")

	/**
	 * Parse schema type of the backup json
	 *
	 * @param jsonObject is a root level object of the backup file.
	 * @return [DataType] which corresponds to the backup parameter
	 *
	 * @throws UnsupportedBackupSchemaException if the schema_version parameter of the backup object is not supported
	 */
	fun getSchema(jsonObject: JsonObject): DataType {
		val backupObject = getBackupObject(jsonObject)
		return parseSchema(backupObject, jsonObject)
	}

	/**
	 * Parse schema type of the backup json
	 *
	 * @param backupJsonObject is a "backup" field of the backup root level.
	 * @param jsonObject is a root level object of the backup file.
	 * @return [DataType] which corresponds to the backup parameter
	 *
	 * @throws UnsupportedBackupSchemaException which is created with the root level object
	 */
	private fun parseSchema(backupJsonObject: JsonObject, jsonObject: JsonObject): DataType {
		// A missing backup object or schema_version field fails here with a Gson or null error;
		// only unknown version numbers reach the check below.
		val datatype = DataType.fromSchemaVersion(backupJsonObject.get("schema_version").asInt)

		if (datatype == null)
			// The exception carries the whole root object, not just the backup field.
			throw UnsupportedBackupSchemaException(jsonObject)
		return datatype
	}

	/**
	 * Parse schema version from the backup json
	 *
	 * @param jsonObject is a root object of the backup file.
	 * @return schema_version parameter of the backup object
	 */
	fun getSchemaVersion(jsonObject: JsonObject): Int {
		val backupObject = getBackupObject(jsonObject)
		// Unlike getSchema, this returns the raw number even when no DataType supports it.
		return backupObject.get("schema_version").asInt
	}

	fun findPlatform(jsonObject: JsonObject): Platform? {
		val platformStr = getBackupObject(jsonObject).get("platform").asString
		// Matching ignores case; null means no known platform matched.
		return Platform.all().firstOrNull {
			it.value.lowercase() == platformStr.lowercase()
		}
	}

	fun parseJsonObject(str: String): JsonObject {
		// Throws if the text is not valid JSON or its top level is not an object.
		return JsonParser.parseString(str).asJsonObject
	}
}
