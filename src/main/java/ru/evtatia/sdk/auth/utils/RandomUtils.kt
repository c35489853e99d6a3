package ru.evtatia.sdk.auth.utils

import java.util.Random

object RandomUtils {

    /** A number from [from] up to, but not including, [until]. */
    fun randomInt(random: Random, from: Int, until: Int): Int = from + random.nextInt(until - from)
}
