/*
 * Maps each Amazon banner variant to six resource ids, in constructor order: title, subtitle, text
 * colour, logo, image and action colour. All three entries share one logo and differ in the rest.
 */
package amazonresources

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gartavio.womancalendar.R

/**
 * The texts, colours and images that the Amazon banner shows for each test group.
 */
enum class AmazonTestGroupResources(
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
    @ColorRes val textColor: Int,
    @DrawableRes val logoRes: Int,
    @DrawableRes val imageRes: Int,
    @ColorRes val actionColor: Int,
) {
    /**
     * Dark text with a blue action colour.
     */
    PRIME(
        R.string.amazon_banner_prime_title,
        R.string.amazon_banner_prime_subtitle,
        R.color.amazon_banner_text_dark,
        R.drawable.ic_amazon_banner_logo,
        R.drawable.img_amazon_banner_prime,
        R.color.amazon_banner_action_blue,
    ),
    /**
     * The only entry with white text, paired with a light action colour.
     */
    MOVIE(
        R.string.amazon_banner_movie_title,
        R.string.amazon_banner_movie_subtitle,
        R.color.white,
        R.drawable.ic_amazon_banner_logo,
        R.drawable.img_amazon_banner_movie,
        R.color.amazon_banner_action_light,
    ),
    /**
     * Dark text like PRIME, but with an orange action colour.
     */
    AUDIBLE(
        R.string.amazon_banner_audible_title,
        R.string.amazon_banner_audible_subtitle,
        R.color.amazon_banner_text_dark,
        R.drawable.ic_amazon_banner_logo,
        R.drawable.img_amazon_banner_audible,
        R.color.amazon_banner_action_orange,
    ),
}
