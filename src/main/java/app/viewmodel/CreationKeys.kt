package app.viewmodel

import cycle.tracking.AchievementType
import s5.a_2

internal object CreationKeys {

    /**
     * Factories read the achievement type under this one shared key instance.
     */
    val creationKey = object : a_2.c_2<AchievementType> {}
}
