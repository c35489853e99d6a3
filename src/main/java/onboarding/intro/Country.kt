/*
 * Catalog of the countries shown on the onboarding intro screen. Each constant ties a two-letter
 * code to a map drawable and to two lists of avatar pins, and each pin is a photo drawable plus x
 * and y offsets. Callers resolve a code through findByCountryCode and then read mapRes, reviewers
 * and users from the returned constant. A code not in the list yields null, so the caller must
 * supply its own fallback. All data is fixed at compile time and shared, and nothing here changes
 * at run time.
 */
package onboarding.intro

import androidx.annotation.DrawableRes
import com.gartavio.womancalendar.R

/**
 * The code is private, so the lookup below is the only way to reach a constant from a string. The
 * codes are uppercase and each is used by only one constant, so a lookup cannot be ambiguous.
 * Every constant has exactly three reviewers, while the size of users varies from two to five, so
 * layout code must not assume a fixed size for that list. All shown offsets lie between 0 and 1.
 */
enum class Country(
    private val countryCode: String,
    @DrawableRes val mapRes: Int,
    val reviewers: List<Avatar>,
    val users: List<Avatar>
) {
    /**
     * Shares reviewer photos 1 and 4 with Switzerland. Photo 4 has the same offsets (0.6, 0.15) in
     * both, but photo 1 sits at y = 0.2 here and at 0.25 there, so the two screens look alike but
     * are not identical.
     */
    FRANCE(
        countryCode = "FR",
        mapRes = R.drawable.img_onboarding_intro_map_fr,
        reviewers = listOf(
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_1, x = 0.3f, y = 0.2f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_4, x = 0.6f, y = 0.15f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_5, x = 0.3f, y = 0.65f)
        ),
        users = listOf(
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_29, x = 0.57f, y = 0.747f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_30, x = 0.457f, y = 0.422f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_31, x = 0.85f, y = 0.809f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_32, x = 0.676f, y = 0.504f)
        )
    ),
    /**
     * User photo 30 also appears for France, Switzerland and Turkey, each time at different
     * offsets, so an avatar's position belongs to the country entry and not to the photo.
     */
    GERMANY(
        countryCode = "DE",
        mapRes = R.drawable.img_onboarding_intro_map_de,
        reviewers = listOf(
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_1, x = 0.3f, y = 0.2f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_2, x = 0.7f, y = 0.2f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_6, x = 0.6f, y = 0.6f)
        ),
        users = listOf(
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_33, x = 0.566f, y = 0.879f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_30, x = 0.377f, y = 0.512f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_34, x = 0.361f, y = 0.770f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_35, x = 0.543f, y = 0.343f)
        )
    ),
    /**
     * Reuses user photo 34 from Germany, but at (0.781, 0.336) instead of (0.361, 0.770). Reviewer
     * photos 7 to 9 appear in no other entry.
     */
    BRAZIL(
        countryCode = "BR",
        mapRes = R.drawable.img_onboarding_intro_map_br,
        reviewers = listOf(
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_7, x = 0.3f, y = 0.2f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_8, x = 0.6f, y = 0.15f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_9, x = 0.4f, y = 0.6f)
        ),
        users = listOf(
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_36, x = 0.640f, y = 0.578f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_37, x = 0.563f, y = 0.863f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_38, x = 0.493f, y = 0.367f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_34, x = 0.781f, y = 0.336f)
        )
    ),
    /**
     * Its last user pin sits at (0.387, 0.808), the same offsets that Switzerland and Hungary use
     * for photo 28, so equal pins can carry different photos.
     */
    SAUDI_ARABIA(
        countryCode = "SA",
        mapRes = R.drawable.img_onboarding_intro_map_sa,
        reviewers = listOf(
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_10, x = 0.3f, y = 0.2f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_11, x = 0.6f, y = 0.3f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_12, x = 0.65f, y = 0.8f)
        ),
        users = listOf(
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_39, x = 0.781f, y = 0.604f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_40, x = 0.474f, y = 0.564f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_41, x = 0.264f, y = 0.507f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_42, x = 0.387f, y = 0.808f)
        )
    ),
    /**
     * Its first reviewer is offset to y = 0.25 instead of the 0.2 most entries use. Its last two
     * user pins reuse photos 43 and 28 from the Netherlands at other offsets.
     */
    SWITZERLAND(
        countryCode = "CH",
        mapRes = R.drawable.img_onboarding_intro_map_ch,
        reviewers = listOf(
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_1, x = 0.3f, y = 0.25f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_4, x = 0.6f, y = 0.15f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_13, x = 0.65f, y = 0.75f)
        ),
        users = listOf(
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_33, x = 0.810f, y = 0.491f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_30, x = 0.531f, y = 0.473f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_43, x = 0.269f, y = 0.539f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_28, x = 0.387f, y = 0.808f)
        )
    ),
    /**
     * Starts its reviewers at x = 0.45 rather than the 0.3 of most entries. Reviewer photo 14 is
     * shared with Israel, at (0.6, 0.8) here and at (0.5, 0.8) there.
     */
    NETHERLANDS(
        countryCode = "NL",
        mapRes = R.drawable.img_onboarding_intro_map_nl,
        reviewers = listOf(
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_1, x = 0.45f, y = 0.2f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_2, x = 0.75f, y = 0.15f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_14, x = 0.6f, y = 0.8f)
        ),
        users = listOf(
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_44, x = 0.541f, y = 0.495f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_32, x = 0.731f, y = 0.391f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_43, x = 0.347f, y = 0.520f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_28, x = 0.253f, y = 0.769f)
        )
    ),
    /**
     * Reviewer photo 17 is shared with Turkey, at (0.65, 0.8) here against (0.7, 0.65) there. User
     * photos 45 to 48 appear in no other entry.
     */
    MEXICO(
        countryCode = "MX",
        mapRes = R.drawable.img_onboarding_intro_map_mx,
        reviewers = listOf(
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_15, x = 0.3f, y = 0.2f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_16, x = 0.5f, y = 0.35f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_17, x = 0.65f, y = 0.8f)
        ),
        users = listOf(
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_45, x = 0.863f, y = 0.710f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_46, x = 0.523f, y = 0.617f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_47, x = 0.184f, y = 0.410f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_48, x = 0.352f, y = 0.516f)
        )
    ),
    /**
     * Its first reviewer sits lower, at y = 0.3. User photos 49 to 51 are unique to this entry,
     * while photo 30 is shared with three others.
     */
    TURKEY(
        countryCode = "TR",
        mapRes = R.drawable.img_onboarding_intro_map_tr,
        reviewers = listOf(
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_18, x = 0.3f, y = 0.3f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_19, x = 0.65f, y = 0.35f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_17, x = 0.7f, y = 0.65f)
        ),
        users = listOf(
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_49, x = 0.501f, y = 0.515f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_30, x = 0.843f, y = 0.426f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_50, x = 0.165f, y = 0.512f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_51, x = 0.333f, y = 0.726f)
        )
    ),
    /**
     * The only entry with just two user pins, so reading users at index 2 or above throws here.
     * Its reviewers also start at x = 0.6 instead of 0.3.
     */
    ISRAEL(
        countryCode = "IL",
        mapRes = R.drawable.img_onboarding_intro_map_il,
        reviewers = listOf(
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_20, x = 0.6f, y = 0.15f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_21, x = 0.4f, y = 0.6f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_14, x = 0.5f, y = 0.8f)
        ),
        users = listOf(
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_52, x = 0.464f, y = 0.305f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_53, x = 0.576f, y = 0.496f)
        )
    ),
    /**
     * Uses photo 24 as a user, as Russia does, but at (0.773, 0.347) against Russia's (0.85,
     * 0.179). Reviewer photo 3 is likewise shared with Russia, and reviewer photo 22 with Ukraine.
     */
    HUNGARY(
        countryCode = "HU",
        mapRes = R.drawable.img_onboarding_intro_map_hu,
        reviewers = listOf(
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_22, x = 0.3f, y = 0.3f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_23, x = 0.6f, y = 0.2f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_3, x = 0.7f, y = 0.65f)
        ),
        users = listOf(
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_24, x = 0.773f, y = 0.347f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_54, x = 0.491f, y = 0.520f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_55, x = 0.165f, y = 0.648f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_28, x = 0.387f, y = 0.808f)
        )
    ),
    /**
     * Reviewer photo 22 is shared with Hungary. User photo 28 sits at x = 0.123, close to Russia's
     * 0.120 for the same photo.
     */
    UKRAINE(
        countryCode = "UA",
        mapRes = R.drawable.img_onboarding_intro_map_ua,
        reviewers = listOf(
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_1, x = 0.3f, y = 0.2f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_2, x = 0.6f, y = 0.15f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_22, x = 0.55f, y = 0.7f)
        ),
        users = listOf(
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_56, x = 0.834f, y = 0.589f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_57, x = 0.648f, y = 0.441f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_58, x = 0.371f, y = 0.484f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_28, x = 0.123f, y = 0.406f)
        )
    ),
    /**
     * The only entry with five user pins. It runs photos 24 to 28 in order, with x falling from
     * 0.85 to 0.120.
     */
    RUSSIA(
        countryCode = "RU",
        mapRes = R.drawable.img_onboarding_intro_map_ru,
        reviewers = listOf(
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_1, x = 0.3f, y = 0.2f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_2, x = 0.6f, y = 0.15f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_3, x = 0.65f, y = 0.65f)
        ),
        users = listOf(
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_24, x = 0.85f, y = 0.179f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_25, x = 0.776f, y = 0.410f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_26, x = 0.544f, y = 0.402f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_27, x = 0.347f, y = 0.558f),
            Avatar(photoRes = R.drawable.img_onboarding_intro_local_girl_28, x = 0.120f, y = 0.418f)
        )
    );

    /**
     * @param photoRes — local girl avatar
     * @param x — relative x offset
     * @param y — relative y offset
     */
    data class Avatar(@DrawableRes val photoRes: Int, val x: Float, val y: Float)

    companion object {
        /**
         * Lookup is a linear scan over the constants in declaration order, which is cheap at
         * twelve entries. For example, "DE" stops at the second constant and returns GERMANY,
         * while "de" or "GB" scans all twelve and returns null, because the match is an exact,
         * case-sensitive string comparison.
         */
        fun findByCountryCode(countryCode: String): Country? {
            return entries.firstOrNull { it.countryCode == countryCode }
        }
    }
}
