/*
 * Turns an assessment level into a screen title and an ordered list of content blocks for display.
 * Each call resolves two theme colors once, converts them to "#RRGGBB" strings, and passes them
 * into every text and bullet block. Both levels follow the same shape: a rounded image, a
 * heading-style subtitle, then paragraphs and bullets, with a spacer between each pair of blocks
 * and one at the end. HIGH uses its own image, adds a consult-doctor paragraph before the list
 * introduction, and has three bullets where LOW has four. The builder keeps no state between calls
 * and creates new blocks every time.
 */
package app.pcos.summary

import android.content.Context
import app.pcos.PcosLevel as DorleTo
import com.gartavio.womancalendar.R
import content.model.ContentBlock
import app.ui.helpers.ThemeAttributes.getColorAttr

/**
 * Holds only a Context, which is used both to read theme attributes and to load strings, so the
 * strings and colors come from that context's configuration and theme.
 */
class PCOSSummaryBuilder(
    private val context: Context,
) {
    /**
     * titleRes is a string resource id that is not yet resolved, while the text inside containers
     * is already loaded; containers are in top-to-bottom display order.
     */
    data class PCOSSummary(
        val titleRes: Int,
        val containers: List<ContentBlock>,
    )

    /**
     * This when is an expression with no else, so it must cover every DorleTo. A new level
     * will not compile until it gets its own branch here.
     */
    fun buildSummary(
        probability: DorleTo,
    ): PCOSSummary {

        /**
         * Computed once before the branch and reused by every Text block, including the text
         * inside each bullet, so all body text shares one primary color.
         */
        val textColor = formatColor(getColorAttr(context, android.R.attr.textColorPrimary))
        /**
         * The accent color is applied only to bullet markers, never to text.
         */
        val accentColor = formatColor(getColorAttr(context, android.R.attr.colorAccent))

        return when (probability) {
            // LOW sequence: image, SPACE3, subtitle (H6), SPACE4, description, SPACE4, list intro,
            // SPACE4, then four bullets with SPACE5 between them and a closing SPACE4.
            DorleTo.LOW -> {
                PCOSSummary(
                    titleRes = R.string.pcos_assessment_result_low_title,
                    containers = listOf(
                        ContentBlock.Image(
                            drawableRes = R.drawable.img_pcos_assessment_doctor,
                            corners = ContentBlock.Image.ImageCorners.ROUNDED
                        ),
                        ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE3),
                        ContentBlock.Text(
                            text = context.getString(R.string.pcos_assessment_result_low_subtitle),
                            style = ContentBlock.Text.TextStyle2.H6,
                            horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                            textColor = textColor
                        ),
                        ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE4),
                        ContentBlock.Text(
                            text = context.getString(R.string.pcos_assessment_result_low_description),
                            style = ContentBlock.Text.TextStyle2.TEXT,
                            horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                            textColor = textColor
                        ),
                        ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE4),
                        ContentBlock.Text(
                            text = context.getString(R.string.pcos_assessment_result_low_list),
                            style = ContentBlock.Text.TextStyle2.TEXT,
                            horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                            textColor = textColor
                        ),
                        ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE4),
                        ContentBlock.Bullet(
                            text = ContentBlock.Text(
                                text = context.getString(R.string.pcos_assessment_result_low_item_1),
                                style = ContentBlock.Text.TextStyle2.TEXT,
                                horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                                textColor = textColor
                            ),
                            bulletColor = accentColor
                        ),
                        ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE5),
                        ContentBlock.Bullet(
                            text = ContentBlock.Text(
                                text = context.getString(R.string.pcos_assessment_result_low_item_2),
                                style = ContentBlock.Text.TextStyle2.TEXT,
                                horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                                textColor = textColor
                            ),
                            bulletColor = accentColor
                        ),
                        ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE5),
                        ContentBlock.Bullet(
                            text = ContentBlock.Text(
                                text = context.getString(R.string.pcos_assessment_result_low_item_3),
                                style = ContentBlock.Text.TextStyle2.TEXT,
                                horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                                textColor = textColor
                            ),
                            bulletColor = accentColor
                        ),
                        ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE5),
                        ContentBlock.Bullet(
                            text = ContentBlock.Text(
                                text = context.getString(R.string.pcos_assessment_result_low_item_4),
                                style = ContentBlock.Text.TextStyle2.TEXT,
                                horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                                textColor = textColor
                            ),
                            bulletColor = accentColor
                        ),
                        ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE4),
                    )
                )
            }

            // HIGH sequence: image, SPACE3, subtitle, SPACE4, description, SPACE4, consult-doctor
            // text, SPACE4, list intro, SPACE4, then three bullets with SPACE5 between them and a
            // closing SPACE4.
            DorleTo.HIGH -> {
                PCOSSummary(
                    titleRes = R.string.pcos_assessment_result_high_title,
                    containers = listOf(
                        ContentBlock.Image(
                            drawableRes = R.drawable.img_pcos_assessment_doctor_high,
                            corners = ContentBlock.Image.ImageCorners.ROUNDED
                        ),
                        ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE3),
                        ContentBlock.Text(
                            text = context.getString(R.string.pcos_assessment_result_high_subtitle),
                            style = ContentBlock.Text.TextStyle2.H6,
                            horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                            textColor = textColor
                        ),
                        ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE4),
                        ContentBlock.Text(
                            text = context.getString(R.string.pcos_assessment_result_high_description),
                            style = ContentBlock.Text.TextStyle2.TEXT,
                            horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                            textColor = textColor
                        ),
                        ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE4),
                        ContentBlock.Text(
                            text = context.getString(R.string.pcos_assessment_result_high_consult_doctor),
                            style = ContentBlock.Text.TextStyle2.TEXT,
                            horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                            textColor = textColor
                        ),
                        ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE4),
                        ContentBlock.Text(
                            text = context.getString(R.string.pcos_assessment_result_high_list),
                            style = ContentBlock.Text.TextStyle2.TEXT,
                            horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                            textColor = textColor
                        ),
                        ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE4),
                        ContentBlock.Bullet(
                            text = ContentBlock.Text(
                                text = context.getString(R.string.pcos_assessment_result_high_item_1),
                                style = ContentBlock.Text.TextStyle2.TEXT,
                                horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                                textColor = textColor
                            ),
                            bulletColor = accentColor
                        ),
                        ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE5),
                        ContentBlock.Bullet(
                            text = ContentBlock.Text(
                                text = context.getString(R.string.pcos_assessment_result_high_item_2),
                                style = ContentBlock.Text.TextStyle2.TEXT,
                                horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                                textColor = textColor
                            ),
                            bulletColor = accentColor
                        ),
                        ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE5),
                        ContentBlock.Bullet(
                            text = ContentBlock.Text(
                                text = context.getString(R.string.pcos_assessment_result_high_item_3),
                                style = ContentBlock.Text.TextStyle2.TEXT,
                                horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                                textColor = textColor
                            ),
                            bulletColor = accentColor
                        ),
                        ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE4)
                    )
                )
            }
        }
    }

    /**
     * Masks off the alpha byte and prints the remaining 24 bits as six zero-padded hex digits. For
     * example, 0xFF1A2B3C becomes 0x1A2B3C and prints as "#1A2B3C", and 0x800000FF prints as
     * "#0000FF". Any transparency in the theme color is dropped from the string.
     */
    private fun formatColor(colorInt: Int) =
        String.format("#%06X", 0xFFFFFF and colorInt)
}
