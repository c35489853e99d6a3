package app.notes.mapping

import app.analytics2.DischargeType
import app.analytics2.FlowType
import app.analytics2.MoodType
import app.analytics2.OvulationTestType
import app.analytics2.PillType
import app.analytics2.PregnancyTestType
import app.analytics2.SexType
import app.analytics2.SymptomType
import app.analytics2.Tag
import app.analytics2.TagCategory
import app.analytics2.TagEntity
import app.backup2.BackupDataMapper
import app.content2.TrackEventUseCase
import app.deeplinks.BasalTemperatureEntity
import app.notes.mapping.BackupJsonEntityV1.GoalType
import app.notes.mapping.BackupJsonEntityV1.NoteType
import app.notifications.TextNoteEntity
import app.payments.WeightEntity
import analytics.events.ThrowableLogEvent
import backup2.BackupCycle
import backup2.BackupEntity
import backup2.BackupProfile
import entity.DataType
import com.gartavio.womancalendar.data.common.DataMapperException

/**
 * Keeps trackEventUseCase as its own property and also passes it to the base constructor;
 * toEntityNote uses the property to log tag notes it cannot restore.
 */
class DayDataMapper(
    val trackEventUseCase: TrackEventUseCase
) : BackupDataMapper<BackupJsonEntityV1>(
    trackEventUseCase
) {
    /**
     * Marks this mapper as the one that handles the V1 schema, which BackupJsonEntityV1 models.
     */
    override val schemaType: DataType = DataType.V1

    /**
     * Builds the export model. Weights and basal temperatures go through mapNotNull, so entries
     * whose conversion throws DataMapperException are left out. Cycles, tag notes and text notes
     * use map, so an exception from backupTag or from a date conversion leaves this method and no
     * model is returned. backupInfo comes from toBackupInfo, not from data.
     */
    override fun toDomain(data: BackupEntity): BackupJsonEntityV1 {
        return BackupJsonEntityV1(
            backupInfo = toBackupInfo(),
            profile = toModelCycle(data.backupProfile),
            basalTemperatureItems = data.basalTemperatureEntities.mapNotNull(::toModelTest),
            cycleItems = data.backupCycles.map(::toModelInterval),
            noteItems = data.tagEntities.map(::toModelNote),
            textNoteItems = data.textNoteEntities.map(::toModelAlert),
            weightItems = data.weightEntities.mapNotNull(::toModelWeight)
        )
    }


    /**
     * Rebuilds the stored form on restore. The optional lists in the model become empty lists when
     * they are absent, while profile and cycleItems are read directly. Notes, weights and basal
     * temperatures pass through mapNotNull, so a rejected item is skipped and the rest still
     * restore. A failing cycle, text note or profile field throws out of this method.
     */
    override fun toEntity(data: BackupJsonEntityV1): BackupEntity {
        return BackupEntity(
            backupProfile = toEntityCycle(data.profile),
            backupCycles = data.cycleItems.map(::toEntityInterval),
            tagEntities = data.noteItems?.mapNotNull(::toEntityNote) ?: listOf(),
            weightEntities = data.weightItems?.mapNotNull(::toEntityWeight) ?: listOf(),
            textNoteEntities = data.textNoteItems?.map(::toEntityAlert) ?: listOf(),
            basalTemperatureEntities = data.basalTemperatureItems?.mapNotNull(::toEntityTest)
                ?: listOf()
        )
    }

    /**
     * Converts one cycle's date strings back to dates; the JSON field cycleStart fills
     * periodStart, which mirrors toModelInterval. Nothing here catches, so a date that parseDate
     * rejects aborts toEntity.
     */
    private fun toEntityInterval(cycleItem: BackupJsonEntityV1.CycleItem): BackupCycle {
        return BackupCycle(
            periodStart = parseDate(cycleItem.cycleStart),
            periodEnd = parseDate(cycleItem.periodEnd),
            cycleEnd = parseDate(cycleItem.cycleEnd),
            noIntensity = cycleItem.noIntensity
        )
    }

    /**
     * Inverse of toEntityInterval: periodStart is written as cycleStart, and noIntensity is copied
     * unchanged.
     */
    private fun toModelInterval(cycle: BackupCycle): BackupJsonEntityV1.CycleItem {
        return BackupJsonEntityV1.CycleItem(
            cycleStart = formatDate(cycle.periodStart),
            periodEnd = formatDate(cycle.periodEnd),
            cycleEnd = formatDate(cycle.cycleEnd),
            noIntensity = cycle.noIntensity
        )

    }

    /**
     * Restores one tag note, or returns null if anything fails. Because every Exception is caught,
     * an unknown type key, an unknown name and a bad timestamp all end the same way: a printed
     * stack trace, a ThrowableLogEvent tagged with the model's class name, and a dropped note.
     */
    private fun toEntityNote(noteItem: BackupJsonEntityV1.NoteItem): TagEntity? {
        return try {
            // Looks up the NoteType whose key equals the stored string. An unknown key throws
            // here, so the catch below handles it like any other bad note.
            val noteType = NoteType.entries.find { it.key == noteItem.noteType } ?: run {
                throw DataMapperException("Cannot find note type: ${noteItem.noteType}")
            }
            // The name is read in the context of the type. For example, "positive" under the
            // pregnancy test key gives PregnancyTestType.POSITIVE, and under the ovulation test
            // key it gives OvulationTestType.POSITIVE.
            val tag = restoreNoteValue(
                noteName = noteItem.noteName,
                noteType = noteType
            )
            val time = parseDateTime(noteItem.createdAt)
            TagEntity(
                createdAt = time,
                tag = tag
            )
        } catch (e: Exception) {
            e.printStackTrace()
            trackEventUseCase.executeSafely(ThrowableLogEvent(BackupJsonEntityV1::class.simpleName!!, e))
            // Null tells mapNotNull in toEntity to skip this note.
            null
        }
    }

    /**
     * Writes a tag note as its timestamp, a type key taken from the tag's category, and a backup
     * name taken from its tag string. backupTag throws for a tag it does not list, and nothing
     * here catches that.
     */
    private fun toModelNote(tagEntity: TagEntity): BackupJsonEntityV1.NoteItem {
        return BackupJsonEntityV1.NoteItem(
            createdAt = toIsoInstantString(tagEntity.dateTime),
            noteType = toNoteTypeKey(tagEntity.tag.category),
            noteName = backupTag(tagEntity.tag.tag)
        )
    }

    /**
     * Text notes are copied as they are; only the timestamp is turned into an ISO instant string.
     */
    private fun toModelAlert(textNoteEntity: TextNoteEntity): BackupJsonEntityV1.TextNoteItem {
        return BackupJsonEntityV1.TextNoteItem(
            createdAt = toIsoInstantString(textNoteEntity.createdAt),
            content = textNoteEntity.content
        )
    }

    /**
     * Reverse of toModelAlert. A timestamp that parseDateTime rejects is not caught here and fails
     * toEntity.
     */
    private fun toEntityAlert(textNoteItem: BackupJsonEntityV1.TextNoteItem): TextNoteEntity {
        return TextNoteEntity(
            createdAt = parseDateTime(textNoteItem.createdAt),
            content = textNoteItem.content
        )
    }

    /**
     * Returns null when validateWeight or the timestamp conversion throws DataMapperException,
     * which drops this weight from the export. Other exception types are not caught.
     */
    private fun toModelWeight(weightEntity: WeightEntity): BackupJsonEntityV1.WeightItem? {
        return try {
            BackupJsonEntityV1.WeightItem(
                value = validateWeight(weightEntity.value),
                createdAt = toIsoInstantString(weightEntity.createdAt)
            )
        } catch (e: DataMapperException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The same rule applies on restore: the weight is validated again, so a backup holding a value
     * that validateWeight rejects restores without that entry.
     */
    private fun toEntityWeight(weightItem: BackupJsonEntityV1.WeightItem): WeightEntity? {
        return try {
            WeightEntity(
                value = validateWeight(weightItem.value),
                createdAt = parseDateTime(weightItem.createdAt)
            )
        } catch (e: DataMapperException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Works like toEntityWeight, except that a rejected reading is dropped without printing
     * anything.
     */
    private fun toEntityTest(basalTemp: BackupJsonEntityV1.BasalTemp): BasalTemperatureEntity? {
        return try {
            BasalTemperatureEntity(
                value = validateBasalTemperature(basalTemp.value),
                createdAt = parseDateTime(basalTemp.createdAt)
            )
        } catch (e: DataMapperException) {
            null
        }
    }

    private fun toModelTest(basalTemperatureEntity: BasalTemperatureEntity): BackupJsonEntityV1.BasalTemp? {
        return try {
            BackupJsonEntityV1.BasalTemp(
                value = validateBasalTemperature(basalTemperatureEntity.value),
                createdAt = toIsoInstantString(basalTemperatureEntity.createdAt)
            )
        } catch (e: DataMapperException) {
            null
        }
    }

    /**
     * Turns a backup name back into a Tag, choosing the enum family by noteType. Names must match
     * exactly, including case. Any other name throws DataMapperException, and so does a NoteType
     * not handled below. Each branch must stay the inverse of the matching lines in backupTag;
     * otherwise toEntityNote will drop the restored notes.
     */
    private fun restoreNoteValue(
        noteName: String,
        noteType: NoteType
    ): Tag {
        return when (noteType) {
            // "unclear" is the stored name for UNCERTAIN in both test types.
            NoteType.PREGNANCY_TEST -> when (noteName) {
                "unclear" -> PregnancyTestType.UNCERTAIN
                "positive" -> PregnancyTestType.POSITIVE
                "negative" -> PregnancyTestType.NEGATIVE
                else -> throw DataMapperException("Cannot restore ${noteType.key} name: $noteName")
            }
            NoteType.OVULATION_TEST -> when (noteName) {
                "unclear" -> OvulationTestType.UNCERTAIN
                "positive" -> OvulationTestType.POSITIVE
                "negative" -> OvulationTestType.NEGATIVE
                else -> throw DataMapperException("Cannot restore ${noteType.key} name: $noteName")
            }

            // "stressed" restores MoodType.STRESS; here the stored name and the constant name
            // differ.
            NoteType.MOOD -> when (noteName) {
                "indifferent" -> MoodType.INDIFFERENT
                "happy" -> MoodType.HAPPY
                "sad" -> MoodType.SAD
                "angry" -> MoodType.ANGRY
                "excited" -> MoodType.EXCITED
                "panicking" -> MoodType.PANICKING
                "inspired" -> MoodType.INSPIRED
                "melancholy" -> MoodType.MELANCHOLY
                "neutral" -> MoodType.NEUTRAL
                "anxious" -> MoodType.ANXIOUS
                "changeable" -> MoodType.CHANGEABLE
                "stressed" -> MoodType.STRESS
                else -> throw DataMapperException("Cannot restore ${noteType.key} name: $noteName")
            }

            NoteType.SEX -> when (noteName) {
                "sex_without_protection" -> SexType.SEX_WITHOUT_PROTECTION
                "orgasm" -> SexType.ORGASM
                "high_sex_drive" -> SexType.HIGH_SEX_DRIVE
                "sex_with_protection" -> SexType.SEX_WITH_PROTECTION
                "sex" -> SexType.SEX
                "masturbation" -> SexType.MASTURBATION
                else -> throw DataMapperException("Cannot restore ${noteType.key} name: $noteName")
            }

            // "egg-white" uses a hyphen, unlike the underscore names used elsewhere.
            NoteType.DISCHARGE -> when (noteName) {
                "no_discharge" -> DischargeType.NO_DISCHARGE
                "spotting" -> DischargeType.SPOTTING
                "sticky" -> DischargeType.STICKY
                "creamy" -> DischargeType.CREAMY
                "egg-white" -> DischargeType.EGG_WHITE
                "watery" -> DischargeType.WATERY
                "atypical" -> DischargeType.ATYPICAL
                "bad_odor" -> DischargeType.BAD_ODOR
                else -> throw DataMapperException("Cannot restore ${noteType.key} name: $noteName")
            }

            // Only the two pill names are accepted under this key.
            NoteType.DRADARIO -> when (noteName) {
                "today_pill" -> PillType.TODAY_PILL
                "yesterday_pill" -> PillType.YESTERDAY_PILL
                else -> throw DataMapperException("Cannot restore ${noteType.key} name: $noteName")
            }

            NoteType.MENSTRUAL_FLOW -> when (noteName) {
                "light" -> FlowType.LIGHT
                "moderate" -> FlowType.MODERATE
                "heavy" -> FlowType.HEAVY
                else -> throw DataMapperException("Cannot restore ${noteType.key} name: $noteName")
            }

            // Several names differ from their constants. For example, "ovulation_pain_on_the_left"
            // gives OVULATION_PAIN_LEFT, and "face_swelling" gives FACE_SWELLLING.
            NoteType.SYMPTOM -> when (noteName) {
                "headache" -> SymptomType.HEADACHE
                "backache" -> SymptomType.BACKACHE
                "acne" -> SymptomType.ACNE
                "cramps" -> SymptomType.CRAMPS
                "fatigue" -> SymptomType.FATIGUE
                "insomnia" -> SymptomType.INSOMNIA
                "increased_appetite" -> SymptomType.INCREASED_APPETITE
                "sensitive_breasts" -> SymptomType.SENSITIVE_BREASTS
                "bloating" -> SymptomType.BLOATING
                "nausea" -> SymptomType.NAUSEA
                "colic_gas" -> SymptomType.COLIC_GAS
                "constipation" -> SymptomType.CONSTIPATION
                "diarrhea" -> SymptomType.DIARRHEA
                "chills" -> SymptomType.CHILLS
                "ovulation_pain_on_the_left" -> SymptomType.OVULATION_PAIN_LEFT
                "ovulation_pain_on_the_right" -> SymptomType.OVULATION_PAIN_RIGHT
                "lower_back_pain" -> SymptomType.LOWER_BACK_PAIN
                "migraine" -> SymptomType.MIGRAINE
                "dizziness" -> SymptomType.DIZZINESS
                "fever" -> SymptomType.FEVER
                "muscle_cramps" -> SymptomType.MUSCLE_CRAMPS
                "muscle_pain" -> SymptomType.MUSCLE_PAIN
                "night_sweats" -> SymptomType.NIGHT_SWEATS
                "hot_flashes" -> SymptomType.HOT_FLASHES
                "vagina_dryness" -> SymptomType.VAGINA_DRYNESS
                "frequent_urination" -> SymptomType.FREQUENT_URINATION
                "vagina_itching" -> SymptomType.VAGINA_ITCHING
                "vagina_burning" -> SymptomType.VAGINA_BURNING
                "skin_rash" -> SymptomType.SKIN_RASH
                "legs_swelling" -> SymptomType.LEGS_SWELLING
                "face_swelling" -> SymptomType.FACE_SWELLLING
                "painful_sex" -> SymptomType.PAINFUL_SEX
                "fine" -> SymptomType.FINE
                "lower_abdominal_pulling" -> SymptomType.LOWER_ABDOMINAL_PULLING

                else -> throw DataMapperException("Cannot restore ${noteType.key} name: $noteName")
            }
            else -> throw DataMapperException("Cannot restore type: ${noteType.key}")
        }
    }

    /**
     * Maps a tag's internal tag string to its backup name. The when tests its branches from top to
     * bottom and takes the first equal value, so if two enums share a tag string, the earlier
     * branch wins. Any tag not listed throws DataMapperException.
     */
    private fun backupTag(
        tag: String
    ): String {
        return when (tag) {
            DischargeType.NO_DISCHARGE.tag -> "no_discharge"
            DischargeType.SPOTTING.tag -> "spotting"
            DischargeType.STICKY.tag -> "sticky"
            DischargeType.CREAMY.tag -> "creamy"
            DischargeType.EGG_WHITE.tag -> "egg-white"
            DischargeType.WATERY.tag -> "watery"
            DischargeType.ATYPICAL.tag -> "atypical"
            DischargeType.BAD_ODOR.tag -> "bad_odor"

            FlowType.LIGHT.tag -> "light"
            FlowType.MODERATE.tag -> "moderate"
            FlowType.HEAVY.tag -> "heavy"

            PillType.TODAY_PILL.tag -> "today_pill"
            PillType.YESTERDAY_PILL.tag -> "yesterday_pill"

            // These names repeat below for pregnancy tests, so the name alone does not say which
            // test it was. restoreNoteValue relies on the note type key from toNoteTypeKey to pick
            // the right enum.
            OvulationTestType.POSITIVE.tag -> "positive"
            OvulationTestType.NEGATIVE.tag -> "negative"
            OvulationTestType.UNCERTAIN.tag -> "unclear"

            PregnancyTestType.POSITIVE.tag -> "positive"
            PregnancyTestType.NEGATIVE.tag -> "negative"
            PregnancyTestType.UNCERTAIN.tag -> "unclear"

            SexType.SEX.tag -> "sex"
            SexType.SEX_WITH_PROTECTION.tag -> "sex_with_protection"
            SexType.SEX_WITHOUT_PROTECTION.tag -> "sex_without_protection"
            SexType.HIGH_SEX_DRIVE.tag -> "high_sex_drive"
            SexType.MASTURBATION.tag -> "masturbation"
            SexType.ORGASM.tag -> "orgasm"


            MoodType.INDIFFERENT.tag -> "indifferent"
            MoodType.HAPPY.tag -> "happy"
            MoodType.SAD.tag -> "sad"
            MoodType.ANGRY.tag -> "angry"
            MoodType.EXCITED.tag -> "excited"
            MoodType.PANICKING.tag -> "panicking"
            MoodType.INSPIRED.tag -> "inspired"
            MoodType.MELANCHOLY.tag -> "melancholy"
            MoodType.NEUTRAL.tag -> "neutral"
            MoodType.ANXIOUS.tag -> "anxious"
            MoodType.CHANGEABLE.tag -> "changeable"
            MoodType.STRESS.tag -> "stressed"

            SymptomType.FINE.tag -> "fine"
            SymptomType.ACNE.tag -> "acne"
            SymptomType.HEADACHE.tag -> "headache"
            SymptomType.BACKACHE.tag -> "backache"
            SymptomType.MUSCLE_PAIN.tag -> "muscle_pain"
            SymptomType.CRAMPS.tag -> "cramps"
            SymptomType.LOWER_ABDOMINAL_PULLING.tag -> "lower_abdominal_pulling"
            SymptomType.FATIGUE.tag -> "fatigue"
            SymptomType.INSOMNIA.tag -> "insomnia"
            SymptomType.INCREASED_APPETITE.tag -> "increased_appetite"
            SymptomType.SENSITIVE_BREASTS.tag -> "sensitive_breasts"
            SymptomType.BLOATING.tag -> "bloating"
            SymptomType.NAUSEA.tag -> "nausea"
            SymptomType.COLIC_GAS.tag -> "colic_gas"
            SymptomType.CONSTIPATION.tag -> "constipation"
            SymptomType.DIARRHEA.tag -> "diarrhea"
            SymptomType.CHILLS.tag -> "chills"
            SymptomType.OVULATION_PAIN_LEFT.tag -> "ovulation_pain_on_the_left"
            SymptomType.OVULATION_PAIN_RIGHT.tag -> "ovulation_pain_on_the_right"
            SymptomType.LOWER_BACK_PAIN.tag -> "lower_back_pain"
            SymptomType.MIGRAINE.tag -> "migraine"
            SymptomType.DIZZINESS.tag -> "dizziness"
            SymptomType.FEVER.tag -> "fever"
            SymptomType.MUSCLE_CRAMPS.tag -> "muscle_cramps"
            SymptomType.NIGHT_SWEATS.tag -> "night_sweats"
            SymptomType.HOT_FLASHES.tag -> "hot_flashes"
            SymptomType.VAGINA_DRYNESS.tag -> "vagina_dryness"
            SymptomType.FREQUENT_URINATION.tag -> "frequent_urination"
            SymptomType.VAGINA_ITCHING.tag -> "vagina_itching"
            SymptomType.VAGINA_BURNING.tag -> "vagina_burning"
            SymptomType.SKIN_RASH.tag -> "skin_rash"
            SymptomType.LEGS_SWELLING.tag -> "legs_swelling"
            SymptomType.FACE_SWELLLING.tag -> "face_swelling"
            SymptomType.PAINFUL_SEX.tag -> "painful_sex"
            else -> throw DataMapperException("Cannot backup tag: $tag")
        }
    }

    /**
     * Builds the exported profile. None of the validator calls is wrapped in a catch, so a
     * validator that throws fails the whole export rather than dropping a single field.
     */
    private fun toModelCycle(backupProfile: BackupProfile): BackupJsonEntityV1.Profile {
        return BackupJsonEntityV1.Profile(
            installedAt = toIsoInstantString(backupProfile.installedAt),
            onboardingFinishedAt = toIsoInstantString(backupProfile.onboardingFinishedAt),
            goal = toGoalName(backupProfile.goal),
            birthYear = validateYearBirth(backupProfile.birthYear),
            cycleLength = validateCycleLength(backupProfile.cycleLength),
            periodLength = validatePeriodLength(backupProfile.periodLength),
            isMetricSystem = backupProfile.isMetricSystem
        )
    }

    /**
     * Chooses the note type key stored beside each tag. The when has no else, so it must cover
     * every TagCategory; a new category will not compile until it is mapped here.
     */
    private fun toNoteTypeKey(category: TagCategory): String {
        return when (category) {
            TagCategory.SEX -> NoteType.SEX.key
            TagCategory.MOOD -> NoteType.MOOD.key
            TagCategory.SYMPTOM -> NoteType.SYMPTOM.key
            TagCategory.DISCHARGE -> NoteType.DISCHARGE.key
            TagCategory.OVULATION_TEST -> NoteType.OVULATION_TEST.key
            TagCategory.PREGNANCY_TEST -> NoteType.PREGNANCY_TEST.key
            TagCategory.MENSTRUAL_FLOW -> NoteType.MENSTRUAL_FLOW.key
            // ORAL_CONTRACEPTIVE is stored under the DRADARIO key, and restoreNoteValue maps
            // that key back to PillType.
            TagCategory.ORAL_CONTRACEPTIVE -> NoteType.DRADARIO.key
        }
    }

    /**
     * Collapses the profile's numeric goal into three keys. 2 and 4 both give GET_PREGNANT_SOON, 5
     * gives GET_PREGNANT_LATER, and any other number, including 0, gives TRACK_CYCLE.
     */
    private fun toGoalName(goal: Int): String {
        return when (goal) {
            2, 4 -> GoalType.GET_PREGNANT_SOON.key
            5 -> GoalType.GET_PREGNANT_LATER.key
            else -> GoalType.TRACK_CYCLE.key
        }
    }

    /**
     * Restores the profile: timestamps are parsed and the numeric fields are validated again.
     * Nothing here catches, so a bad profile aborts toEntity.
     */
    private fun toEntityCycle(profile: BackupJsonEntityV1.Profile): BackupProfile {
        return BackupProfile(
            installedAt = parseDateTime(profile.installedAt),
            onboardingFinishedAt = parseDateTime(profile.onboardingFinishedAt),
            goal = toGoalId(profile.goal),
            birthYear = validateYearBirth(profile.birthYear),
            cycleLength = validateCycleLength(profile.cycleLength),
            periodLength = validatePeriodLength(profile.periodLength),
            isMetricSystem = profile.isMetricSystem
        )
    }

    /**
     * The goal round trip with toGoalName changes some ids. A goal of 2 is exported as
     * GET_PREGNANT_SOON and restored as 4. Ids such as 1 or 3 are exported as TRACK_CYCLE and
     * restored as 0.
     */
    private fun toGoalId(goalString: String): Int {
        // Maps a goal key to the profile's goal id; unknown keys give 0
        return when (goalString) {
            GoalType.GET_PREGNANT_SOON.key -> 4
            GoalType.GET_PREGNANT_LATER.key -> 5
            else -> 0
        }
    }
}
