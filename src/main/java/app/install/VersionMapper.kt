/*
 * Converts an integer version code into an AppVersion using a fixed table. Recent codes map one by
 * one, while wider ranges of older codes collapse onto a single version. The branches cover every
 * code from 74 to 346 without gaps or overlaps, so their order does not change the result. Any
 * other code falls through to the last branch.
 */
package app.install

import app.version.AppVersion

object VersionMapper {

    fun fromVersionCode(versionCode: Int): AppVersion {
        // Examples: 340 gives 7.37.1, 300 falls in 281..332 and gives 7.12, and 250 falls in
        // 245..253 and gives 6.7.1.
        return when (versionCode) {
            346 -> AppVersion.factory.create(7, 39, 1)
            345 -> AppVersion.factory.create(7, 39)
            344 -> AppVersion.factory.create(7, 38, 2)
            343 -> AppVersion.factory.create(7, 38, 1)
            342 -> AppVersion.factory.create(7, 38)
            341 -> AppVersion.factory.create(7, 37, 2)
            340 -> AppVersion.factory.create(7, 37, 1)
            339 -> AppVersion.factory.create(7, 37)
            338 -> AppVersion.factory.create(7, 36, 1)
            337 -> AppVersion.factory.create(7, 36)
            336 -> AppVersion.factory.create(7, 35, 1)
            335 -> AppVersion.factory.create(7, 35)
            334 -> AppVersion.factory.create(7, 34, 1)
            333 -> AppVersion.factory.create(7, 34)
            in 281..332 -> AppVersion.factory.create(7, 12)
            280 -> AppVersion.factory.create(7, 11, 1)
            279 -> AppVersion.factory.create(7, 11)
            in 254..278 -> AppVersion.factory.create(7, 0, 2)
            in 245..253 -> AppVersion.factory.create(6, 7, 1)
            244 -> AppVersion.factory.create(6, 7)
            243 -> AppVersion.factory.create(6, 6, 3)
            in 226..242 -> AppVersion.factory.create(6, 0, 1)
            in 224..225 -> AppVersion.factory.create(5, 1, 1)
            223 -> AppVersion.factory.create(5, 1)
            222 -> AppVersion.factory.create(5, 0, 1)
            in 182..221 -> AppVersion.factory.create(4, 31, 1)
            181 -> AppVersion.factory.create(4, 31)
            180 -> AppVersion.factory.create(4, 30, 2)
            in 120..179 -> AppVersion.factory.create(4, 5, 1)
            119 -> AppVersion.factory.create(4, 5)
            118 -> AppVersion.factory.create(4, 4, 1)
            in 112..117 -> AppVersion.factory.create(4, 0, 2)
            in 96..111 -> AppVersion.factory.create(3, 0, 0)
            in 87..95 -> AppVersion.factory.create(2, 48)
            86 -> AppVersion.factory.create(2, 47)
            85 -> AppVersion.factory.create(2, 46)
            84 -> AppVersion.factory.create(2, 45)
            83 -> AppVersion.factory.create(2, 44)
            82 -> AppVersion.factory.create(2, 43)
            81 -> AppVersion.factory.create(2, 42)
            80 -> AppVersion.factory.create(2, 41)
            79 -> AppVersion.factory.create(2, 40)
            78 -> AppVersion.factory.create(2, 39)
            77 -> AppVersion.factory.create(2, 38)
            76 -> AppVersion.factory.create(2, 37)
            75 -> AppVersion.factory.create(2, 36)
            74 -> AppVersion.factory.create(2, 35)
            else -> AppVersion.factory.create(2, 34)
        }
    }
}
