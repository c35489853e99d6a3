package cycle.summary

import android.content.Context

import blocks.BulletContainer
import blocks.BulletContainer.DividerBlock.Shape.ROUNDED
import blocks.BulletContainer.HeadingBlock.Spacing.SPACE2
import blocks.BulletContainer.HeadingBlock.Spacing.SPACE3
import blocks.BulletContainer.HeadingBlock.Spacing.SPACE4
import blocks.BulletContainer.OrderedListBlock.Alignment.START
import blocks.BulletContainer.OrderedListBlock.Style.H2
import blocks.BulletContainer.OrderedListBlock.Style.H6
import blocks.BulletContainer.OrderedListBlock.Style.TEXT
import blocks.BulletContainer.OrderedListBlock.Style.TEXT_SMALL
import blocks.BulletContainer.OrderedListBlock.Type.LINK

import com.gartavio.womancalendar.R

import app.ui.utils.ThemeAttrs

/**
 * Builds the blocks of the cycle summary info content. Text colors come from the context's theme,
 * resolved once at construction.
 */
class SelneRoInfo(private val context: Context) {
    /**
     * OrderedListBlock takes its color as a hex string. BulletList further down receives the raw
     * Int color.
     */
    private val primaryTextHex: String = ThemeAttrs.getColorAttr(context, android.R.attr.textColorPrimary).toHexColorString()
    /**
     * Used only for the three source entries in small text.
     */
    private val secondaryTextHex: String = ThemeAttrs.getColorAttr(context, android.R.attr.textColorSecondary).toHexColorString()

    /**
     * Formats as #AARRGGBB in uppercase, with the alpha included. For example, opaque black (Int
     * -16777216) gives "#FF000000", because %X prints the Int's two's-complement bits.
     */
    private fun Int.toHexColorString(): String = "#%08X".format(this)

    /**
     * Returns a new list on each call, in display order. Strings are re-read from the context each
     * time. Only the third source entry is marked as LINK.
     */
    fun buildSummaryItems(): List<BulletContainer> = listOf(
        BulletContainer.HeadingBlock(SPACE3),
        BulletContainer.OrderedListBlock(
            textStyle = H2,
            alignment = START,
            color = primaryTextHex,
            text = context.getString(R.string.cycle_summary_info_mestrual_cycle_title)
        ),
        BulletContainer.HeadingBlock(SPACE3),
        BulletContainer.DividerBlock(shape = ROUNDED, imageRes = R.drawable.img_cycle_summary_info_woman),
        BulletContainer.HeadingBlock(SPACE3),
        BulletContainer.OrderedListBlock(
            textStyle = TEXT,
            alignment = START,
            color = primaryTextHex,
            text = context.getString(R.string.cycle_summary_info_female_cycle)
        ),
        BulletContainer.HeadingBlock(SPACE3),
        BulletContainer.OrderedListBlock(
            textStyle = H6,
            alignment = START,
            color = primaryTextHex,
            text = context.getString(R.string.cycle_summary_info_cycle_length)
        ),
        BulletContainer.HeadingBlock(SPACE4),
        BulletContainer.OrderedListBlock(
            textStyle = TEXT,
            alignment = START,
            color = primaryTextHex,
            text = context.getString(R.string.cycle_summary_info_first_day)
        ),
        BulletContainer.HeadingBlock(SPACE3),
        BulletContainer.OrderedListBlock(
            textStyle = H6,
            alignment = START,
            color = primaryTextHex,
            text = context.getString(R.string.cycle_summary_info_period_length)
        ),
        BulletContainer.HeadingBlock(SPACE4),
        BulletContainer.DividerBlock(shape = ROUNDED, imageRes = R.drawable.img_cycle_summary_info_pads),
        BulletContainer.HeadingBlock(SPACE3),
        BulletContainer.OrderedListBlock(
            textStyle = TEXT,
            alignment = START,
            color = primaryTextHex,
            text = context.getString(R.string.cycle_summary_info_normal_bleeding)
        ),
        BulletContainer.HeadingBlock(SPACE3),
        BulletContainer.OrderedListBlock(
            textStyle = H6,
            alignment = START,
            color = primaryTextHex,
            text = context.getString(R.string.cycle_summary_info_regularity)
        ),
        BulletContainer.HeadingBlock(SPACE4),
        BulletContainer.OrderedListBlock(
            textStyle = TEXT,
            alignment = START,
            color = primaryTextHex,
            text = context.getString(R.string.cycle_summary_info_main_rule)
        ),
        BulletContainer.HeadingBlock(SPACE2),
        BulletContainer.BulletList(color = ThemeAttrs.getColorAttr(context, R.attr.generalMarkerLinesStrokesColor)),
        BulletContainer.HeadingBlock(SPACE4),
        BulletContainer.OrderedListBlock(
            textStyle = TEXT,
            alignment = START,
            color = primaryTextHex,
            text = context.getString(R.string.cycle_summary_info_sources)
        ),
        BulletContainer.HeadingBlock(SPACE4),
        BulletContainer.OrderedListBlock(
            textStyle = TEXT_SMALL,
            alignment = START,
            color = secondaryTextHex,
            text = context.getString(R.string.cycle_summary_info_source_1)
        ),
        BulletContainer.OrderedListBlock(
            textStyle = TEXT_SMALL,
            alignment = START,
            color = secondaryTextHex,
            text = context.getString(R.string.cycle_summary_info_source_2)
        ),
        BulletContainer.OrderedListBlock(
            textStyle = TEXT_SMALL,
            alignment = START,
            color = secondaryTextHex,
            text = context.getString(R.string.cycle_summary_info_source_3),
            extraType = LINK
        ),
        BulletContainer.HeadingBlock(SPACE2),
    )
}
