package config

import kotlin.random.Random

/**
 * Draws experiment groups. Each call is a fresh draw; callers store the first result.
 */
object AppConfig {

    fun isRandomlyEnabled(): Boolean = Random.nextBoolean()

    fun isNorsaVanExperiment(): Boolean = Random.nextBoolean()

    fun isNewSelfCareEnabled(): Boolean = Random.nextBoolean()
}
