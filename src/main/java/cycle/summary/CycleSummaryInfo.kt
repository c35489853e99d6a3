/*
 * Builds a fixed article as an ordered list of content blocks, imported under the alias
 * BulletContainer: a title, two images, section headings with body text, a divider and a list of
 * sources. Text colors come from the theme. The primary and secondary text colors are resolved
 * once per instance and stored as hex strings, while the divider color is resolved again on each
 * build. Every call to buildSummaryItems reads the string resources again and returns a new list.
 */
package cycle.summary

import android.content.Context

import content.model.ContentBlock as BulletContainer
import content.model.ContentBlock.Image.ImageCorners.ROUNDED
import content.model.ContentBlock.Spacer.SpacerPreset.SPACE2
import content.model.ContentBlock.Spacer.SpacerPreset.SPACE3
import content.model.ContentBlock.Spacer.SpacerPreset.SPACE4
import content.model.ContentBlock.Text.TextAlignment.START
import content.model.ContentBlock.Text.TextStyle2.H2
import content.model.ContentBlock.Text.TextStyle2.H6
import content.model.ContentBlock.Text.TextStyle2.TEXT
import content.model.ContentBlock.Text.TextStyle2.TEXT_SMALL
import content.model.ContentBlock.Text.TextType.LINK

import com.gartavio.womancalendar.R

import app.ui.utils.ThemeAttrs

/**
 * The context is kept for the instance's lifetime. Colors are taken from it at construction, while
 * strings and the divider color are read from it on each build call, so those follow its state at
 * call time.
 */
class CycleSummaryInfo(private val context: Context) {
    /**
     * Text takes its color as a hex string. Divider further down receives the raw
     * Int color.
     */
    private val primaryTextHex: String = ThemeAttrs.getColorAttr(context, android.R.attr.textColorPrimary).toHexColorString()
    /**
     * This color is used only for the three small source lines at the end of the list, and all
     * other text uses primaryTextHex.
     */
    private val secondaryTextHex: String = ThemeAttrs.getColorAttr(context, android.R.attr.textColorSecondary).toHexColorString()

    /**
     * Formats the ARGB Int as eight upper-case hex digits, alpha first. A negative Int prints as
     * its unsigned bit pattern, so opaque 0xFF212121 becomes "#FF212121". The zero padding keeps
     * the alpha byte, so 0x00FFFFFF becomes "#00FFFFFF" rather than "#FFFFFF".
     */
    private fun Int.toHexColorString(): String = "#%08X".format(this)

    /**
     * List order is display order. Each section follows one spacing pattern: an H6 heading, then
     * SPACE4, then its body (an image and text in the period section), then SPACE3 before the next
     * heading. The last body is followed instead by SPACE2, the divider and SPACE4. The three
     * source lines sit back to back with no spacers, only the third is marked as a LINK, and a
     * final SPACE2 closes the list.
     */
    fun buildSummaryItems(): List<BulletContainer> = listOf(
        BulletContainer.Spacer(SPACE3),
        BulletContainer.Text(
            style = H2,
            horizontalAlignment = START,
            textColor = primaryTextHex,
            text = context.getString(R.string.cycle_summary_info_mestrual_cycle_title)
        ),
        BulletContainer.Spacer(SPACE3),
        BulletContainer.Image(corners = ROUNDED, drawableRes = R.drawable.img_cycle_summary_info_woman),
        BulletContainer.Spacer(SPACE3),
        BulletContainer.Text(
            style = TEXT,
            horizontalAlignment = START,
            textColor = primaryTextHex,
            text = context.getString(R.string.cycle_summary_info_female_cycle)
        ),
        BulletContainer.Spacer(SPACE3),
        BulletContainer.Text(
            style = H6,
            horizontalAlignment = START,
            textColor = primaryTextHex,
            text = context.getString(R.string.cycle_summary_info_cycle_length)
        ),
        BulletContainer.Spacer(SPACE4),
        BulletContainer.Text(
            style = TEXT,
            horizontalAlignment = START,
            textColor = primaryTextHex,
            text = context.getString(R.string.cycle_summary_info_first_day)
        ),
        BulletContainer.Spacer(SPACE3),
        BulletContainer.Text(
            style = H6,
            horizontalAlignment = START,
            textColor = primaryTextHex,
            text = context.getString(R.string.cycle_summary_info_period_length)
        ),
        BulletContainer.Spacer(SPACE4),
        BulletContainer.Image(corners = ROUNDED, drawableRes = R.drawable.img_cycle_summary_info_pads),
        BulletContainer.Spacer(SPACE3),
        BulletContainer.Text(
            style = TEXT,
            horizontalAlignment = START,
            textColor = primaryTextHex,
            text = context.getString(R.string.cycle_summary_info_normal_bleeding)
        ),
        BulletContainer.Spacer(SPACE3),
        BulletContainer.Text(
            style = H6,
            horizontalAlignment = START,
            textColor = primaryTextHex,
            text = context.getString(R.string.cycle_summary_info_regularity)
        ),
        BulletContainer.Spacer(SPACE4),
        BulletContainer.Text(
            style = TEXT,
            horizontalAlignment = START,
            textColor = primaryTextHex,
            text = context.getString(R.string.cycle_summary_info_main_rule)
        ),
        BulletContainer.Spacer(SPACE2),
        BulletContainer.Divider(color = ThemeAttrs.getColorAttr(context, R.attr.generalMarkerLinesStrokesColor)),
        BulletContainer.Spacer(SPACE4),
        BulletContainer.Text(
            style = TEXT,
            horizontalAlignment = START,
            textColor = primaryTextHex,
            text = context.getString(R.string.cycle_summary_info_sources)
        ),
        BulletContainer.Spacer(SPACE4),
        BulletContainer.Text(
            style = TEXT_SMALL,
            horizontalAlignment = START,
            textColor = secondaryTextHex,
            text = context.getString(R.string.cycle_summary_info_source_1)
        ),
        BulletContainer.Text(
            style = TEXT_SMALL,
            horizontalAlignment = START,
            textColor = secondaryTextHex,
            text = context.getString(R.string.cycle_summary_info_source_2)
        ),
        BulletContainer.Text(
            style = TEXT_SMALL,
            horizontalAlignment = START,
            textColor = secondaryTextHex,
            text = context.getString(R.string.cycle_summary_info_source_3),
            type = LINK
        ),
        BulletContainer.Spacer(SPACE2),
    )
}
