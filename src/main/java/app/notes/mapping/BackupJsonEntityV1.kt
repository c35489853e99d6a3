package app.notes.mapping

import entity.BackupInfo
import entity.BackupJsonDataEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BackupJsonEntityV1(
    @SerializedName("backup")
    @Expose
    private val backupInfo: BackupInfo,
    @SerializedName("profile")
    @Expose
    val profile: Profile,
    @SerializedName("basal_temperature_items")
    @Expose
    val basalTemperatureItems: List<BasalTemp>?,
    @SerializedName("cycle_items")
    @Expose
    val cycleItems: List<CycleItem>,
    @SerializedName("note_items")
    @Expose
    val noteItems: List<NoteItem>?,
    @SerializedName("text_note_items")
    @Expose
    val textNoteItems: List<TextNoteItem>?,
    @SerializedName("weight_items")
    @Expose
    val weightItems: List<WeightItem>?,
) : BackupJsonDataEntity() {
    /**
     * Basal Temperature encoded item object.
     *
     * @param value Basal Temperature.
     * @param createdAt Created timestamp.
     */
    data class BasalTemp(
        @SerializedName("value")
        @Expose
        val value: Float,
        @SerializedName("created_at")
        @Expose
        val createdAt: String,
    )

    /**
     * Cycle encoded item object.
     *
     * @param cycleStart Cycle start timestamp.
     * @param periodEnd Period end timestamp.
     * @param cycleEnd Cycle end timestamp.
     * @param noIntentsity Intensities array.
     */
    data class CycleItem(
        @SerializedName("cycle_start")
        @Expose
        val cycleStart: String,
        @SerializedName("period_end")
        @Expose
        val periodEnd: String,
        @SerializedName("cycle_end")
        @Expose
        val cycleEnd: String,
        @SerializedName("no_intensity")
        @Expose
        val noIntensity: IntArray,
    )

    /**
     * User's goal key encoded entity.
     *
     * @property key Goal key.
     */
    enum class GoalType(val key: String) {
        /**
         * Profile.goal keeps the raw string, not this enum, so an unknown goal still parses; match
         * it against key, not the constant name. Changing a key stops it matching strings already
         * stored in backups.
         */
        TRACK_CYCLE("track_cycle"),
        GET_PREGNANT_SOON("get_pregnant_soon"),
        GET_PREGNANT_LATER("get_pregnant_later"),
    }

    /**
     * Note encoded item object.
     *
     * @param createdAt Created timestamp.
     * @param noteType Note type key, see [NoteType].
     * @param noteName Note value, see [NoteType] for details.
     */
    data class NoteItem(
        @SerializedName("created_at")
        @Expose
        val createdAt: String,
        @SerializedName("note_type")
        @Expose
        val noteType: String,
        @SerializedName("note_name")
        @Expose
        val noteName: String,
    )

    /**
     * Note type key encoded entity.
     *
     * @property key Note type key.
     */
    enum class NoteType(val key: String) {
        /**
         * Note.noteType is a plain string matched against these keys, so unknown types still
         * parse. Renaming a key stops it matching existing backup data, and noteName's meaning
         * depends on which type matched.
         */
        DISCHARGE("discharge"),
        MENSTRUAL_FLOW("menstrual_flow"),
        MOOD("mood"),
        DRADARIO("dradario"),
        OVULATION_TEST("ovulation_test"),
        PREGNANCY_TEST("pregnancy_test"),
        SEX("sex"),
        SYMPTOM("symptom"),
    }

    /**
     * Profile encoded entity.
     *
     * @property installedAt Application install time timestamp.
     * @property onboardingFinishedAt Onboarding finished timestamp.
     * @property goal User's goal key, see GoalType for details.
     * @property birthYear User's birth year.
     * @property cycleLength Cycle length.
     * @property periodLength Period length.
     * @property isMetricSystem `true` for the metric system.
     */
    data class Profile(
        @SerializedName("installed_at")
        @Expose
        val installedAt: String,
        @SerializedName("onboarding_finished_at")
        @Expose
        val onboardingFinishedAt: String,
        @SerializedName("goal")
        @Expose
        val goal: String,
        @SerializedName("birth_year")
        @Expose
        val birthYear: Int,
        @SerializedName("cycle_length")
        @Expose
        val cycleLength: Int,
        @SerializedName("period_length")
        @Expose
        val periodLength: Int,
        @SerializedName("is_metric_system")
        @Expose
        val isMetricSystem: Boolean,
    )

    /**
     * User's text note encoded entity.
     *
     * @property content Content.
     * @property createdAt Created timestamp.
     */
    data class TextNoteItem(
        @SerializedName("content")
        @Expose
        val content: String,
        @SerializedName("created_at")
        @Expose
        val createdAt: String,
    )

    /**
     * Weight encoded item object.
     *
     * @property value Weight value.
     * @property createdAt Created timestamp.
     */
    data class WeightItem(
        @SerializedName("value")
        @Expose
        val value: Float,
        @SerializedName("created_at")
        @Expose
        val createdAt: String,
    )
}
