/*
 * Builds the fixed sequence of content blocks for the cycle summary info screen: a title, two
 * images, headed body paragraphs, a divider and a list of sources. When the builder is created,
 * its property initializers run in declaration order. Each resolves a theme text colour and turns
 * it into a hex string through toHexColor. toHexColor reads no instance state, so calling it
 * during initialization is fine. Later, each buildSummaryItems call reads the string resources and
 * the divider colour from the same context. It pairs them with the two stored hex colours and
 * returns a new list.
 */
package app.summary.info

import android.content.Context
import app.ui.helpers.ThemeAttributes
import com.gartavio.womancalendar.R
import content.model.ContentBlock
import content.model.ContentBlock.Image.ImageCorners
import content.model.ContentBlock.Text.TextAlignment
import content.model.ContentBlock.Text.TextStyle2
import content.model.ContentBlock.Text.TextType

/**
 * The builder holds the Context for its whole lifetime, because every buildSummaryItems call reads
 * strings and a colour attribute from it. Construction already resolves theme attributes, so the
 * context must be usable when the builder is created.
 */
public class CycleSummaryInfoBuilder(private val context: Context) {

    /**
     * Both colours are read from the context's theme once, when the builder is created, so later
     * theme changes are not picked up.
     */
    private val primaryColorHex: String = toHexColor(
        ThemeAttributes.getColorAttr(context, android.R.attr.textColorPrimary)
    )
    /**
     * Only the three source lines use this colour; every other text block uses primaryColorHex.
     * For example, an opaque grey of 0xFF757575 arrives as the Int -9079435 and is stored as
     * "#FF757575".
     */
    private val secondaryColorHex: String = toHexColor(
        ThemeAttributes.getColorAttr(context, android.R.attr.textColorSecondary)
    )

    /**
     * List order is render order. Headings use H6 followed by SPACE4, and body text is followed by
     * SPACE3. The divider takes the raw colour Int, not a hex string. The three sources use the
     * secondary colour and have no spacers between them. Only the third source is a LINK.
     */
    public fun buildSummaryItems(): List<ContentBlock> {
        // Each call builds 29 fresh blocks: 12 texts, 2 images, 1 divider and 14 spacers, with a
        // spacer at both ends. The divider colour is resolved here on every call, while the text
        // colours were fixed at construction. After a theme change, the divider can therefore
        // differ from the text. Removing or moving a block shifts everything rendered after it, so
        // keep each spacer with its neighbour.
        return listOf(
            ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE3),
            ContentBlock.Text(
                TextStyle2.H2,
                TextAlignment.START,
                primaryColorHex,
                context.getString(R.string.cycle_summary_info_mestrual_cycle_title)
            ),
            ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE3),
            ContentBlock.Image(R.drawable.img_cycle_summary_info_woman, ImageCorners.ROUNDED),
            ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE3),
            ContentBlock.Text(
                TextStyle2.TEXT,
                TextAlignment.START,
                primaryColorHex,
                context.getString(R.string.cycle_summary_info_female_cycle)
            ),
            ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE3),
            ContentBlock.Text(
                TextStyle2.H6,
                TextAlignment.START,
                primaryColorHex,
                context.getString(R.string.cycle_summary_info_cycle_length)
            ),
            ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE4),
            ContentBlock.Text(
                TextStyle2.TEXT,
                TextAlignment.START,
                primaryColorHex,
                context.getString(R.string.cycle_summary_info_first_day)
            ),
            ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE3),
            ContentBlock.Text(
                TextStyle2.H6,
                TextAlignment.START,
                primaryColorHex,
                context.getString(R.string.cycle_summary_info_period_length)
            ),
            ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE4),
            ContentBlock.Image(R.drawable.img_cycle_summary_info_pads, ImageCorners.ROUNDED),
            ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE3),
            ContentBlock.Text(
                TextStyle2.TEXT,
                TextAlignment.START,
                primaryColorHex,
                context.getString(R.string.cycle_summary_info_normal_bleeding)
            ),
            ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE3),
            ContentBlock.Text(
                TextStyle2.H6,
                TextAlignment.START,
                primaryColorHex,
                context.getString(R.string.cycle_summary_info_regularity)
            ),
            ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE4),
            ContentBlock.Text(
                TextStyle2.TEXT,
                TextAlignment.START,
                primaryColorHex,
                context.getString(R.string.cycle_summary_info_main_rule)
            ),
            ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE2),
            ContentBlock.Divider(
                ThemeAttributes.getColorAttr(context, R.attr.generalMarkerLinesStrokesColor)
            ),
            ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE4),
            ContentBlock.Text(
                TextStyle2.TEXT,
                TextAlignment.START,
                primaryColorHex,
                context.getString(R.string.cycle_summary_info_sources)
            ),
            ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE4),
            ContentBlock.Text(
                TextStyle2.TEXT_SMALL,
                TextAlignment.START,
                secondaryColorHex,
                context.getString(R.string.cycle_summary_info_source_1)
            ),
            ContentBlock.Text(
                TextStyle2.TEXT_SMALL,
                TextAlignment.START,
                secondaryColorHex,
                context.getString(R.string.cycle_summary_info_source_2)
            ),
            ContentBlock.Text(
                TextStyle2.TEXT_SMALL,
                TextAlignment.START,
                secondaryColorHex,
                context.getString(R.string.cycle_summary_info_source_3),
                TextType.LINK
            ),
            ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE2)
        )
    }

    /**
     * Formats as eight uppercase hex digits with alpha first. A negative Int prints as its
     * unsigned bits, so -16777216 becomes "#FF000000".
     */
    private fun toHexColor(colorInt: Int): String =
        java.lang.String.format("#%08X", colorInt)
}
