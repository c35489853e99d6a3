package tag

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The title and icon a tag list shows for its note type.
 */
class TagInfo(@StringRes val title: Int, @DrawableRes val iconRes: Int)
