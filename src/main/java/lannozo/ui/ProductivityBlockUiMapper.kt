/*
 * Turns each ProductivityBlock value into the ProductivityBlockUi that holds its cat image and its
 * three text resources, so screens can resolve a block's look from the enum alone.
 */
package lannozo.ui

import app.productivity.ProductivityBlock
import com.gartavio.womancalendar.R

internal fun ProductivityBlock.ui(): ProductivityBlockUi {
    // This when returns a value and has no else branch, so it must cover every ProductivityBlock
    // value; a new block fails to compile until it gets its own branch here.
    return when (this) {
        // For example, LEAVE_ME_ALONE yields the leave-me-alone cat drawable plus the matching
        // name, superpower and overview strings; the other branches follow the same naming.
        ProductivityBlock.LEAVE_ME_ALONE -> ProductivityBlockUi(
            imageRes = R.drawable.img_cat_leave_me_alone,
            nameRes = R.string.productivity_calendar_block_leave_me_alone,
            superpowerRes = R.string.productivity_calendar_superpower_leave_me_alone,
            overviewRes = R.string.productivity_calendar_overview_leave_me_alone,
        )
        ProductivityBlock.UNSTOPPABLE -> ProductivityBlockUi(
            imageRes = R.drawable.img_cat_unstoppable,
            nameRes = R.string.productivity_calendar_block_unstoppable,
            superpowerRes = R.string.productivity_calendar_superpower_unstoppable,
            overviewRes = R.string.productivity_calendar_overview_unstoppable,
        )
        ProductivityBlock.LOW_PATIENCE -> ProductivityBlockUi(
            imageRes = R.drawable.img_cat_low_patience,
            nameRes = R.string.productivity_calendar_block_low_patience,
            superpowerRes = R.string.productivity_calendar_superpower_low_patience,
            overviewRes = R.string.productivity_calendar_overview_low_patience,
        )
    }
}
