/*
 * Turns a TirednessLevel into a TirednessSummary, which holds a title string id, a drawable id and
 * an ordered list of ContentBlock items. buildSummary reads two theme colors from the held Context
 * and converts them to "#RRGGBB" strings with toHex. It shares those two strings across every
 * block it creates for the chosen level. Each level follows one pattern: an H6 subtitle, one or
 * two recommendation paragraphs, then accent-colored bullet tips, with spacers between them. Text
 * blocks carry strings that are already resolved, while the title stays a resource id for the
 * consumer to resolve.
 */
package app.di.tiredness

import android.content.Context
import androidx.annotation.DrawableRes
import app.ui.helpers.ThemeAttributes
import com.gartavio.womancalendar.R
import content.model.ContentBlock
import app.tiredness.TirednessLevel

/**
 * The mapper keeps the Context for its whole life. It uses it for theme attributes and localized
 * strings each time buildSummary runs, so output follows that Context's theme and locale at the
 * moment of the call, not at construction.
 */
class TirednessSummaryMapper(private val context: Context) {
    /**
     * Masks off the alpha byte and prints the remaining RGB as six uppercase hex digits after a
     * '#'. For an opaque ARGB color 0xFF336699, which is negative as an Int, the mask leaves
     * 0x336699 and the result is "#336699". Without the mask, %X would print the eight digits
     * FF336699. Any transparency in the theme color is lost in the string.
     */
    private fun Int.toHex(): String = "#%06X".format(0xFFFFFF and this)

    /**
     * Builds a new summary on every call and caches nothing. Repeated calls re-read both theme
     * colors and re-resolve every string through context.getString.
     */
    fun buildSummary(tirednessLevel: TirednessLevel): TirednessSummary {
        // Primary text color, applied to every Text block, including the Text nested inside each
        // Bullet.
        val messageColor = ThemeAttributes.getColorAttr(context, android.R.attr.textColorPrimary).toHex()
        // Accent color, used only as bulletColor on Bullet blocks; the tip text inside a bullet
        // still uses messageColor.
        val accentColor = ThemeAttributes.getColorAttr(context, android.R.attr.colorAccent).toHex()

        // The when is the returned expression and has no else branch, so the compiler requires
        // these three branches to cover every TirednessLevel. Adding a level therefore means
        // adding a branch here before the code builds again.
        return when (tirednessLevel) {
            // Light level: a subtitle, one recommendation paragraph, then four tips, giving 12
            // blocks in all. SPACE4 follows each section and closes the list, while SPACE5 sits
            // only between consecutive bullets. A new tip needs a SPACE5 spacer before it to keep
            // that spacing.
            TirednessLevel.LIGHT -> TirednessSummary(
                titleRes = R.string.tiredness_assessment_active_title,
                imageRes = R.drawable.img_tiredness_assessment_active_woman,
                containers = listOf(
                    ContentBlock.Text(
                        style = ContentBlock.Text.TextStyle2.H6,
                        horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                        textColor = messageColor,
                        text = context.getString(R.string.tiredness_assessment_active_subtitle)
                    ),
                    ContentBlock.Spacer(
                        preset = ContentBlock.Spacer.SpacerPreset.SPACE4
                    ),
                    ContentBlock.Text(
                        style = ContentBlock.Text.TextStyle2.TEXT,
                        horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                        textColor = messageColor,
                        text = context.getString(R.string.tiredness_assessment_active_recommendation)
                    ),
                    ContentBlock.Spacer(
                        preset = ContentBlock.Spacer.SpacerPreset.SPACE4
                    ),
                    ContentBlock.Bullet(
                        bulletColor = accentColor,
                        text = ContentBlock.Text(
                            style = ContentBlock.Text.TextStyle2.TEXT,
                            horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                            textColor = messageColor,
                            text = context.getString(R.string.tiredness_assessment_active_tip_1)
                        )
                    ),
                    ContentBlock.Spacer(preset = ContentBlock.Spacer.SpacerPreset.SPACE5),
                    ContentBlock.Bullet(
                        bulletColor = accentColor,
                        text = ContentBlock.Text(
                            style = ContentBlock.Text.TextStyle2.TEXT,
                            horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                            textColor = messageColor,
                            text = context.getString(R.string.tiredness_assessment_active_tip_2)
                        )
                    ),
                    ContentBlock.Spacer(preset = ContentBlock.Spacer.SpacerPreset.SPACE5),
                    ContentBlock.Bullet(
                        bulletColor = accentColor,
                        text = ContentBlock.Text(
                            style = ContentBlock.Text.TextStyle2.TEXT,
                            horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                            textColor = messageColor,
                            text = context.getString(R.string.tiredness_assessment_active_tip_3)
                        )
                    ),
                    ContentBlock.Spacer(preset = ContentBlock.Spacer.SpacerPreset.SPACE5),
                    ContentBlock.Bullet(
                        bulletColor = accentColor,
                        text = ContentBlock.Text(
                            style = ContentBlock.Text.TextStyle2.TEXT,
                            horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                            textColor = messageColor,
                            text = context.getString(R.string.tiredness_assessment_active_tip_4)
                        )
                    ),
                    ContentBlock.Spacer(
                        preset = ContentBlock.Spacer.SpacerPreset.SPACE4
                    )
                )
            )
            // Medium level: a subtitle, two recommendation paragraphs each followed by SPACE4,
            // then two tips joined by one SPACE5 and closed by SPACE4, giving 10 blocks.
            TirednessLevel.MEDIUM -> TirednessSummary(
                titleRes = R.string.tiredness_assessment_waiting_title,
                imageRes = R.drawable.img_tiredness_assessment_waiting_woman,
                containers = listOf(
                    ContentBlock.Text(
                        style = ContentBlock.Text.TextStyle2.H6,
                        horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                        textColor = messageColor,
                        text = context.getString(R.string.tiredness_assessment_waiting_subtitle)
                    ),
                    ContentBlock.Spacer(
                        preset = ContentBlock.Spacer.SpacerPreset.SPACE4
                    ),
                    ContentBlock.Text(
                        style = ContentBlock.Text.TextStyle2.TEXT,
                        horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                        textColor = messageColor,
                        text = context.getString(R.string.tiredness_assessment_waiting_recommendation)
                    ),
                    ContentBlock.Spacer(
                        preset = ContentBlock.Spacer.SpacerPreset.SPACE4
                    ),
                    ContentBlock.Text(
                        style = ContentBlock.Text.TextStyle2.TEXT,
                        horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                        textColor = messageColor,
                        text = context.getString(R.string.tiredness_assessment_waiting_recommendation_2)
                    ),
                    ContentBlock.Spacer(
                        preset = ContentBlock.Spacer.SpacerPreset.SPACE4
                    ),
                    ContentBlock.Bullet(
                        bulletColor = accentColor,
                        text = ContentBlock.Text(
                            style = ContentBlock.Text.TextStyle2.TEXT,
                            horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                            textColor = messageColor,
                            text = context.getString(R.string.tiredness_assessment_waiting_tip_1)
                        )
                    ),
                    ContentBlock.Spacer(preset = ContentBlock.Spacer.SpacerPreset.SPACE5),
                    ContentBlock.Bullet(
                        bulletColor = accentColor,
                        text = ContentBlock.Text(
                            style = ContentBlock.Text.TextStyle2.TEXT,
                            horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                            textColor = messageColor,
                            text = context.getString(R.string.tiredness_assessment_waiting_tip_2)
                        )
                    ),
                    ContentBlock.Spacer(
                        preset = ContentBlock.Spacer.SpacerPreset.SPACE4
                    )
                )
            )
            // Exhausted level: a subtitle, two recommendation paragraphs, then three tips with
            // SPACE5 between them and a closing SPACE4, giving 12 blocks. It has the same layout
            // as the medium branch apart from the extra tip.
            TirednessLevel.EXHAUSTED -> TirednessSummary(
                titleRes = R.string.tiredness_assessment_last_strength_title,
                imageRes = R.drawable.img_tiredness_assessment_last_strength_woman,
                containers = listOf(
                    ContentBlock.Text(
                        style = ContentBlock.Text.TextStyle2.H6,
                        horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                        textColor = messageColor,
                        text = context.getString(R.string.tiredness_assessment_last_strength_subtitle)
                    ),
                    ContentBlock.Spacer(
                        preset = ContentBlock.Spacer.SpacerPreset.SPACE4
                    ),
                    ContentBlock.Text(
                        style = ContentBlock.Text.TextStyle2.TEXT,
                        horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                        textColor = messageColor,
                        text = context.getString(R.string.tiredness_assessment_last_strength_recommendation)
                    ),
                    ContentBlock.Spacer(
                        preset = ContentBlock.Spacer.SpacerPreset.SPACE4
                    ),
                    ContentBlock.Text(
                        style = ContentBlock.Text.TextStyle2.TEXT,
                        horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                        textColor = messageColor,
                        text = context.getString(R.string.tiredness_assessment_last_strength_recommendation_2)
                    ),
                    ContentBlock.Spacer(
                        preset = ContentBlock.Spacer.SpacerPreset.SPACE4
                    ),
                    ContentBlock.Bullet(
                        bulletColor = accentColor,
                        text = ContentBlock.Text(
                            style = ContentBlock.Text.TextStyle2.TEXT,
                            horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                            textColor = messageColor,
                            text = context.getString(R.string.tiredness_assessment_last_strength_tip_1)
                        )
                    ),
                    ContentBlock.Spacer(preset = ContentBlock.Spacer.SpacerPreset.SPACE5),
                    ContentBlock.Bullet(
                        bulletColor = accentColor,
                        text = ContentBlock.Text(
                            style = ContentBlock.Text.TextStyle2.TEXT,
                            horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                            textColor = messageColor,
                            text = context.getString(R.string.tiredness_assessment_last_strength_tip_2)
                        )
                    ),
                    ContentBlock.Spacer(preset = ContentBlock.Spacer.SpacerPreset.SPACE5),
                    ContentBlock.Bullet(
                        bulletColor = accentColor,
                        text = ContentBlock.Text(
                            style = ContentBlock.Text.TextStyle2.TEXT,
                            horizontalAlignment = ContentBlock.Text.TextAlignment.START,
                            textColor = messageColor,
                            text = context.getString(R.string.tiredness_assessment_last_strength_tip_3)
                        )
                    ),
                    ContentBlock.Spacer(preset = ContentBlock.Spacer.SpacerPreset.SPACE4)
                )
            )
        }
    }

    data class TirednessSummary(
        val titleRes: Int,
        @param:DrawableRes val imageRes: Int,
        val containers: List<ContentBlock>
    )
}
