/*
 * Converts backup JSON text to and from BackupJsonDataEntity through one shared Gson instance that
 * has a custom deserializer registered. Null or empty input is reported as a missing backup, and
 * any parsing failure is rethrown as DataMapperException.
 */
package app.backup2

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.gartavio.womancalendar.data.backup.common.BackupJsonDeserializer
import com.gartavio.womancalendar.data.backup.common.exception.BackupNotFoundException
import com.gartavio.womancalendar.data.common.DataMapperException
import entity.BackupJsonDataEntity

object BackupJsonConverter {
	private val gson: Gson = GsonBuilder()
		.registerTypeAdapter(
			BackupJsonDataEntity::class.java,
			BackupJsonDeserializer()
		)
		.create()

	@Throws(DataMapperException::class, BackupNotFoundException::class)
	fun deserialize(str: String?): BackupJsonDataEntity {
		if (str == null || str.isEmpty()) throw BackupNotFoundException(
			"Couldn't get any json from file - json is null"
		)
		try {
			return gson.fromJson(str, BackupJsonDataEntity::class.java)
		} catch (throwable: Throwable) {
			throwable.printStackTrace()
			// Every Throwable from Gson, including the custom deserializer's, reaches callers as
			// DataMapperException with the original as cause.
			throw DataMapperException(throwable)
		}
	}

	fun serialize(jsonDataEntity: BackupJsonDataEntity): String {
		return gson.toJson(jsonDataEntity)
	}
}
