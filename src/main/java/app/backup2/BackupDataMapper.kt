/*
 * Base class for mappers between a stored BackupEntity and a backup JSON model T, giving each
 * subclass shared helpers for writing and reading backups. A subclass supplies schemaType, and
 * toBackupInfo turns it into the backup header together with the current time and the Android
 * platform tag. Dates go through ISO local-date text, and date-times go through IsoDateTimeUtils
 * instant strings. The validators return their input unchanged when it is in range and otherwise
 * throw DataMapperException, so a mapper can wrap a field read in one call.
 */
package app.backup2

import app.content2.TrackEventUseCase
import backup2.BackupEntity
import com.gartavio.womancalendar.data.common.DataMapperException
import app.util.DateTimeUtils as IsoDateTimeUtils
import entity.BackupInfo
import entity.BackupJsonDataEntity
import entity.DataType
import entity.Platform
import mapper.EntityMapper
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

abstract class BackupDataMapper<T : BackupJsonDataEntity> constructor(
	private val trackEventUseCase: TrackEventUseCase,
) : EntityMapper<BackupEntity, T> {

	companion object {
		private val isoDateFormatter = DateTimeFormatter.ISO_LOCAL_DATE
	}

	private fun getPlatform(): Platform = Platform.ANDROID

	/**
	 * createdAt is taken when this is called, so two calls give different timestamps;
	 * schemaVersion depends on the subclass's schemaType.
	 */
	fun toBackupInfo(): BackupInfo {
		return BackupInfo(
			schemaVersion = DataType.toSchemaVersion(schemaType),
			createdAt = nowIsoString(),
			platform = getPlatform().value
		)
	}

	abstract val schemaType: DataType

	fun toIsoInstantString(value: LocalDateTime): String = IsoDateTimeUtils.toIsoInstantString(value)
	fun formatDate(value: LocalDate): String = value.format(isoDateFormatter)

	/**
	 * Expects yyyy-MM-dd text such as "2020-03-05"; malformed text makes the threetenbp parser
	 * throw DateTimeParseException rather than DataMapperException.
	 */
	fun parseDate(value: String): LocalDate = isoDateFormatter.parse(value, LocalDate.FROM)
	fun parseDateTime(value: String): LocalDateTime {
		return IsoDateTimeUtils.fromIsoInstantString(value)
	}


	fun nowIsoString(): String {
		return IsoDateTimeUtils.toIsoInstantString(LocalDateTime.now())
	}

	/**
	 * Age is just the current calendar year minus yearBirth, ignoring month and day; ages 13
	 * through 70 pass, so an age of 70 is kept and 71 throws.
	 */
	fun validateYearBirth(yearBirth: Int): Int {
		val age = LocalDate.now().year - yearBirth
		return if (13 <= age && age < 71) {
			yearBirth
		} else {
			throw DataMapperException("Age: $age is out of bounds (year: $yearBirth)")
		}
	}

	@Throws(DataMapperException::class)
	fun validateBasalTemperature(value: Float): Float {
		// Both ends are inclusive: 35.0 and 41.0 pass, 34.9 throws.
		return if (35f <= value && value <= 41.0f) {
			value
		} else {
			throw DataMapperException("Basal temperature value: $value is out of bounds")
		}
	}

	fun validateCycleLength(cycleLength: Int): Int {
		// Upper bound is exclusive, so accepted lengths are 21 through 56.
		return if (21 <= cycleLength && cycleLength < 57) {
			cycleLength
		} else {
			throw DataMapperException("Cycle length: $cycleLength is out of bounds")
		}
	}

	fun validatePeriodLength(periodLength: Int): Int {
		// Accepted period lengths are 1 through 12; 0 and 13 throw.
		return if (1 <= periodLength && periodLength < 13) {
			periodLength
		} else {
			throw DataMapperException("Period length: $periodLength is out of bounds")
		}
	}

	@Throws(DataMapperException::class)
	fun validateWeight(value: Float): Float {
		// Inclusive range, so 20.0 and 300.0 are both accepted.
		return if (20f <= value && value <= 300f) {
			value
		} else {
			throw DataMapperException("Weight value: $value is out of bounds")
		}
	}

}
