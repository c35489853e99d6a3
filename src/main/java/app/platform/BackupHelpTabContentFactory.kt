package app.platform

import android.content.Context
import android.graphics.Color
import backup.BackupSource
import com.gartavio.womancalendar.R
import content.model.ContentBlock

/**
 * Builds the blocks of one backup help tab: the platform's name as the heading, then the steps
 * the backup e-mail tells of (the backup is attached to the e-mail; tapping it restores the data).
 * The tree holds no platform- or source-specific help texts, so both tabs and both sources show
 * the same steps.
 */
class BackupHelpTabContentFactory(private val context: Context) {

    fun create(tab: PlatformTab, source: BackupSource): List<ContentBlock> {
        val textColor = textColor()
        return listOf(
            text(tab.tabName, ContentBlock.Text.TextStyle2.H6, textColor),
            ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE3),
            bullet(context.getString(R.string.backup_save_email_attached), textColor),
            ContentBlock.Spacer(ContentBlock.Spacer.SpacerPreset.SPACE2),
            bullet(context.getString(R.string.backup_save_email_tap_to_restore), textColor),
        )
    }

    private fun text(text: String, style: ContentBlock.Text.TextStyle2, textColor: String) =
        ContentBlock.Text(
            style = style,
            horizontalAlignment = ContentBlock.Text.TextAlignment.START,
            textColor = textColor,
            text = text,
        )

    private fun bullet(text: String, textColor: String) =
        ContentBlock.Bullet(
            bulletColor = textColor,
            text = text(text, ContentBlock.Text.TextStyle2.TEXT, textColor),
        )

    /**
     * The theme's primary text colour, as the "#AARRGGBB" string the container factories parse.
     */
    private fun textColor(): String {
        val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary))
        val color = attributes.getColor(0, Color.BLACK)
        attributes.recycle()
        return String.format("#%08X", color)
    }
}
