/*
 * Binds each icon key string to a drawable resource and resolves keys back to icons. The companion
 * builds one key lookup from entries at class load. find falls back to PILL for unknown keys, and
 * iconResFor builds on find, so neither lookup throws. tasks is the same list without
 * PREGNANCY_PLAN.
 */
package dailytasks.ui

import androidx.annotation.DrawableRes
import com.gartavio.womancalendar.R

/**
 * key is the string find matches on. Keys must stay distinct so that each one reaches exactly one
 * entry.
 */
enum class DailyTaskIcon(val key: String, @DrawableRes val iconRes: Int) {
    BROCCOLI("broccoli", R.drawable.ic_daily_task_broccoli),
    APPLE("apple", R.drawable.ic_daily_task_apple),
    WHEAT("wheat", R.drawable.ic_daily_task_wheat),
    MEAT("meat", R.drawable.ic_daily_task_meat),
    /**
     * HOTDOG and the MOOD_ entries point at drawables outside the ic_daily_task_ naming set, so
     * renaming those resources affects them too.
     */
    HOTDOG("hotdog", R.drawable.ic_increased_appetite),
    TEA("tea", R.drawable.ic_daily_task_tea),
    WATER("water", R.drawable.ic_daily_task_water),
    JUICE("juice", R.drawable.ic_daily_task_juice),
    COFFEE("coffee", R.drawable.ic_daily_task_coffee),
    PLATE("plate", R.drawable.ic_daily_task_plate),
    STRETCH("stretch", R.drawable.ic_daily_task_stretch),
    BARBELL("barbell", R.drawable.ic_daily_task_barbell),
    SNEAKER("sneaker", R.drawable.ic_daily_task_sneaker),
    POOL("pool", R.drawable.ic_daily_task_pool),
    TREE("tree", R.drawable.ic_daily_task_tree),
    PILL("pill", R.drawable.ic_daily_task_pill),
    CAPSULE("capsule", R.drawable.ic_daily_task_capsule),
    FLASK("flask", R.drawable.ic_daily_task_flask),
    STETHOSCOPE("stethoscope", R.drawable.ic_daily_task_stethoscope),
    ULTRASOUND("ultrasound", R.drawable.ic_daily_task_ultrasound),
    BED("bed", R.drawable.ic_daily_task_bed),
    BATH("bath", R.drawable.ic_daily_task_bath),
    LOTION("lotion", R.drawable.ic_daily_task_lotion),
    NO_SMOKING("no_smoking", R.drawable.ic_daily_task_no_smoking),
    NO_ALCOHOL("no_alcohol", R.drawable.ic_daily_task_no_alcohol),
    HEART("heart", R.drawable.ic_daily_task_heart),
    FLOWER("flower", R.drawable.ic_daily_task_flower),
    SPARKLES("sparkles", R.drawable.ic_daily_task_sparkles),
    CLIPBOARD("clipboard", R.drawable.ic_daily_task_clipboard),
    LAMP("lamp", R.drawable.ic_daily_task_lamp),
    MOOD_EXCITED("mood_excited", R.drawable.ic_excited),
    MOOD_HAPPY("mood_happy", R.drawable.ic_happy),
    MOOD_ANGRY("mood_angry", R.drawable.ic_angry),
    MOOD_SAD("mood_sad", R.drawable.ic_sad),
    MOOD_NEUTRAL("mood_neutral", R.drawable.ic_neutral),
    /**
     * PREGNANCY_PLAN is still found by find("pregnancy_plan") even though tasks filters it out.
     */
    PREGNANCY_PLAN("pregnancy_plan", R.drawable.ic_daily_task_pregnancy_plan);

    companion object {
        // All icons except PREGNANCY_PLAN.
        val tasks: List<DailyTaskIcon> = entries.filterNot { it == PREGNANCY_PLAN }

        /**
         * associateBy keeps the last entry for a repeated key, so a duplicate key would hide the
         * earlier icon.
         */
        private val byKey = entries.associateBy { it.key }

        // Unknown keys fall back to PILL.
        fun find(key: String): DailyTaskIcon = byKey[key] ?: PILL

        /**
         * Goes through find, so iconResFor("unknown") returns PILL's ic_daily_task_pill, never an
         * error.
         */
        @DrawableRes
        fun iconResFor(key: String): Int = find(key).iconRes
    }
}
