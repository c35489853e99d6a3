/*
 * Round-trips backups through BackupSerializer and checks the schema-version guard and the bounds
 * applied to values. The Suppress lets the test use members that are not normally visible to it.
 * The serializer is built from a codec and a mapper provider whose tracking use case only collects
 * events in a list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.backup

import app.analytics2.MoodType
import app.analytics2.SymptomType
import app.analytics2.TagEntity
import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsListener
import app.auth.BackupCodec
import app.content2.TrackEventUseCase
import app.deeplinks.BasalTemperatureEntity
import app.backup2.BackupMapperProvider
import app.display.SdkSettings
import app.installation.HoursSinceInstall
import app.notifications.TextNoteEntity
import app.payments.WeightEntity
import backup2.BackupCycle
import backup2.BackupEntity
import backup2.BackupProfile
import com.gartavio.womancalendar.data.backup.common.exception.UnsupportedBackupSchemaException
import com.gartavio.womancalendar.data.common.DataMapperException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class BackupSerializerTest {
    private val events = mutableListOf<AnalyticsEvent>()
    /**
     * The proxy answers every method with the current time in milliseconds, which fits only
     * methods that return a Long.
     */
    private val sdk = Proxy.newProxyInstance(SdkSettings::class.java.classLoader, arrayOf(SdkSettings::class.java)) { _, _, _ ->
        System.currentTimeMillis()
    } as SdkSettings
    private val track = TrackEventUseCase(object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) { events += event }
    }, HoursSinceInstall(sdk))
    // As FeatureModule (kept out of the build) builds it: the codec and the schema mapper provider.
    // The public key serves only encrypt(), which backups don't use.
    private val codec = BackupCodec("")
    private val serializer = BackupSerializer(codec, BackupMapperProvider(track))

    /**
     * One fixed timestamp is shared by all entities, so the equality check after the round trip
     * compares stable values.
     */
    private val at = LocalDateTime.of(2025, 3, 4, 9, 30)
    /**
     * The defaults (goal 5, birth year 1995, cycle 28) pass validation. Each parameter lets a test
     * push one field out of range.
     */
    private fun profile(goal: Int = 5, birthYear: Int = 1995, cycle: Int = 28) =
        BackupProfile(at, at.plusMinutes(5), goal, birthYear, cycle, 5, true)
    private fun backup(profile: BackupProfile, tags: List<TagEntity> = emptyList()) = BackupEntity(
        profile,
        listOf(BackupCycle(LocalDate.of(2025, 2, 1), LocalDate.of(2025, 2, 5), LocalDate.of(2025, 2, 28), intArrayOf(2, 3))),
        tags,
        listOf(WeightEntity(value = 61.5f, createdAt = at)),
        listOf(TextNoteEntity(createdAt = at, content = "note")),
        listOf(BasalTemperatureEntity(value = 36.6f, createdAt = at)),
    )

    @Test
    fun backupOfProfileCyclesTagsWeightsAndTemperaturesRoundTrips() {
        val original = backup(profile(), listOf(TagEntity(createdAt = at, tag = MoodType.HAPPY), TagEntity(createdAt = at, tag = SymptomType.FACE_SWELLLING)))
        val bytes = serializer.encode(original)
        assertTrue(String(bytes).contains("~"))
        // decode must give back an equal BackupEntity, so the profile, cycles, both tag types,
        // weights, notes and temperatures all have to survive the round trip.
        assertEquals(original, serializer.decode(bytes))
    }

    @Test
    fun unsupportedSchemaIsRefusedAndInvalidValuesAreDroppedOrRejected() {
        // The inner JSON is taken out with codec.decode, its schema_version is set to 2, and it is
        // wrapped again with encode2. This makes decode fail on the schema check rather than on
        // the format.
        val json = String(codec.decode(serializer.encode(backup(profile()))))
        val v2 = codec.encode2(json.replace("\"schema_version\":1", "\"schema_version\":2").toByteArray())
        assertThrows(UnsupportedBackupSchemaException::class.java) { serializer.decode(v2) }

        // Out-of-range weights and temperatures are left out; goal 2 comes back as "soon" (4).
        val base = backup(profile(goal = 2))
        val odd = BackupEntity(base.backupProfile, base.backupCycles, base.tagEntities,
            listOf(WeightEntity(value = 19.9f, createdAt = at), WeightEntity(value = 300f, createdAt = at)),
            base.textNoteEntities, listOf(BasalTemperatureEntity(value = 41.1f, createdAt = at)))
        val restored = serializer.decode(serializer.encode(odd))
        // 19.9 is dropped while 300 is kept, so the lower weight bound lies above 19.9 and 300 is
        // still accepted. 41.1 falls outside the temperature bound.
        assertEquals(listOf(300f), restored.weightEntities.map { it.value })
        assertTrue(restored.basalTemperatureEntities.isEmpty())
        assertEquals(4, restored.backupProfile.goal)

        // Profile fields out of bounds fail the whole backup: age over 70, cycle of 57 days.
        val year = LocalDate.now().year
        // With year minus 70, the age is 70. Age 70 and cycle 56 are accepted, so this encode must
        // not throw, while one more in either field fails the whole backup.
        serializer.encode(backup(profile(birthYear = year - 70, cycle = 56)))
        assertThrows(DataMapperException::class.java) { serializer.encode(backup(profile(birthYear = year - 71))) }
        assertThrows(DataMapperException::class.java) { serializer.encode(backup(profile(cycle = 57))) }
    }
}
