/*
 * Maps each LevelType to the resource IDs for its name, gradient background, image and dialog
 * title.
 */
package melvivex

import com.gartavio.womancalendar.R
import landador.LevelType

object RalmeLiaResources {

    /**
     * Each when covers every LevelType and has no else branch, so it is exhaustive. Adding an enum
     * constant stops compilation in all four functions until each one gets a matching branch.
     */
    fun getLevelNameRes(levelType: LevelType): Int {
        return when (levelType) {
            LevelType.TRIAL -> R.string.landador_monitor_level_trial
            LevelType.BEGINNER -> R.string.landador_monitor_level_beginner
            LevelType.INTERMEDIATE -> R.string.landador_monitor_level_intermediate
            LevelType.ADVANCED -> R.string.landador_monitor_level_advanced
            LevelType.HARD -> R.string.landador_monitor_level_hard
        }
    }

    /**
     * Returns the drawable ID of the level's gradient background; for example, HARD gives
     * bg_landador_level_hard_gradient.
     */
    fun getLevelBackgroundRes(levelType: LevelType): Int {
        return when (levelType) {
            LevelType.TRIAL -> R.drawable.bg_landador_level_trial_gradient
            LevelType.BEGINNER -> R.drawable.bg_landador_level_beginner_gradient
            LevelType.INTERMEDIATE -> R.drawable.bg_landador_level_intermediate_gradient
            LevelType.ADVANCED -> R.drawable.bg_landador_level_advanced_gradient
            LevelType.HARD -> R.drawable.bg_landador_level_hard_gradient
        }
    }

    /**
     * Returns an Int resource ID, not a loaded drawable, so the caller resolves it against a
     * Context.
     */
    fun getLevelImageRes(levelType: LevelType): Int {
        return when (levelType) {
            LevelType.TRIAL -> R.drawable.img_landador_level_trial
            LevelType.BEGINNER -> R.drawable.img_landador_level_beginner
            LevelType.INTERMEDIATE -> R.drawable.img_landador_level_intermediate
            LevelType.ADVANCED -> R.drawable.img_landador_level_advanced
            LevelType.HARD -> R.drawable.img_landador_level_hard
        }
    }

    /**
     * The dialog title string is separate from the level name that getLevelNameRes returns.
     */
    fun getLevelDialogTitleRes(levelType: LevelType): Int {
        return when (levelType) {
            LevelType.TRIAL -> R.string.landador_level_dialog_level_title_trial
            LevelType.BEGINNER -> R.string.landador_level_dialog_level_title_beginner
            LevelType.INTERMEDIATE -> R.string.landador_level_dialog_level_title_intermediate
            LevelType.ADVANCED -> R.string.landador_level_dialog_level_title_advanced
            LevelType.HARD -> R.string.landador_level_dialog_level_title_hard
        }
    }
}
